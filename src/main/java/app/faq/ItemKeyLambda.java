/*
 * Maps a list index to whatever contentType returns for the item at that index.
 * FaqScaffoldContent.buildList passes it to LazyListScope.items as the content-type function.
 */
package app.faq;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemKeyLambda extends Lambda implements Function1 {

    public final Function1 contentType;
    public final List items;

    public ItemKeyLambda(Function1 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException from items.get.
     */
    public final Object keyOf(int index) {
        return contentType.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return keyOf(((Number) index).intValue());
    }
}
