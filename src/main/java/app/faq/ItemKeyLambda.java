package app.faq;

import E6.l_2;

import F6.t_2;

import java.util.List;

/**
 * Maps a list index to contentType applied to that item. With ContentTypeLambda, every index
 * yields null.
 */
public final class ItemKeyLambda extends t_2 implements l_2 {

    public final l_2 contentType;
    public final List items;

    public ItemKeyLambda(l_2 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }

    /**
     * The index must lie within items. Otherwise List.get throws IndexOutOfBoundsException.
     */
    public final Object keyOf(int index) {
        return contentType.i(items.get(index));
    }

    @Override
    public Object i(Object index) {
        return keyOf(((Number) index).intValue());
    }
}
