/*
 * Provides a padded column drawn over a blurred backdrop, and a dialog that shows that column.
 * ScaffoldBox emits an outer Box with two children: a backdrop Box sized from remembered state,
 * then a Column. storeSize writes the Column's measured size back into that state, which
 * recomposes ScaffoldBox and resizes the backdrop. ClickableSurface opens a Dialog whose content
 * is a ScaffoldBox built from its own arguments. Both functions register a reapply helper so the
 * runtime can rerun them with the original flags and default mask.
 */
package app.scaffold;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.compose.ComposeCalls;
import app.util.DimensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScaffoldSurfacesKt {
    /**
     * Lays content out in a padded column above a blurred white backdrop that follows the column's
     * measured size. $default bits 0, 1 and 2 mark modifier, padding and content as omitted.
     */
    public static final void ScaffoldBox(Modifier modifier, float padding, Function3 content, Composer $composer, int $changed, int $default) {
        // Each parameter owns three bits of $changed: 0xe for modifier, 0x70 for padding, 0x380 for
        // content. For modifier, 2 means unchanged, 4 changed and 6 static; the other parameters
        // use the same values shifted.
        int dirty = $changed;
        // Restart group for ScaffoldBox; it is closed by endRestartGroup below whether or not the
        // body is skipped.
        Composer composer = $composer.startRestartGroup(598300727);
        int modifierDefaulted = $default & 1;
        Modifier boxModifier;
        if (modifierDefaulted != 0) {
            dirty = $changed | 6;
            boxModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            boxModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            boxModifier = modifier;
        }
        int paddingDefaulted = $default & 2;
        // An omitted padding is marked static (0x30), so it never forces the body to run; the 20
        // dp value is filled in later.
        if (paddingDefaulted != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composer.changed(padding) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // Unchanged modifier, padding and content give 2|16|128 = 146 under mask 0x2db; any
        // changed input, or bit 0 being set, breaks the match and the body runs.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                boxModifier = Modifier.Companion;
            }
            if (paddingDefaulted != 0) {
                // An omitted padding becomes 20 dp. It is applied around the column.
                padding = DpKt.getDp(20);
            }
            // Remembered size of the content column, used to size the blurred backdrop
            composer.startReplaceGroup(1909333308);
            Object sizeValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The state is created once with a 0 by 0 size and structural equality, so writing an
            // equal size does not trigger recomposition.
            if (sizeValue == composerCompanion.getEmpty()) {
                sizeValue = SnapshotStateKt.mutableStateOf(ComposeCalls.boxSize(IntSizeKt.IntSize(0, 0)), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(sizeValue);
            }
            MutableState sizeState = (MutableState) sizeValue;
            composer.endReplaceGroup();
            // The outer Box aligns its children top-start, so the backdrop and the column share an
            // origin and overlap.
            Modifier outerModifier = ComposeCalls.background(boxModifier, ComposeCalls.transparent(), null, 2, null);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 boxFactory = nodeCompanion.getConstructor();
            // An applier must be present before nodes can be created; otherwise invalidApplier is
            // called.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // When inserting, the outer node is created; on recomposition the existing node at
            // this position is reused.
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = ComposeCalls.updater(composer);
            ComposeCalls.set(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeCalls.set(boxUpdater, boxLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when inserting or when it has changed since
            // it was remembered.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, setBoxKeyHash);
            }
            ComposeCalls.set(boxUpdater, boxMaterialized, nodeCompanion.getSetModifier());
            // The backdrop is emitted before the column, so it is the first child and draws
            // beneath the content.
            // Blurred, translucent white backdrop sized like the content
            BoxKt.Box(ComposeCalls.blur(ComposeCalls.background(ComposeCalls.size(Modifier.Companion,
                    DpKt.getDp(ComposeCalls.width(readSize(sizeState))), DpKt.getDp(ComposeCalls.height(readSize(sizeState)))),
                    ComposeCalls.copy(ComposeCalls.white(), 0.9F, 0.0F, 0.0F, 0.0F, 14, null), ComposeCalls.RoundedCornerShape(DpKt.getDp(12))), DpKt.getDp(10),
                    ComposeCalls.rectangle()), composer, 0);
            // The backdrop reads sizeState during composition, so each stored size change
            // recomposes it. On the first pass the size is 0 by 0 and the backdrop has no area.
            Modifier.Companion modifierCompanion = Modifier.Companion;
            composer.startReplaceGroup(1580961067);
            Object sizeListener = composer.rememberedValue();
            // The listener is created once; it captures sizeState, which is itself remembered, so
            // the same state object keeps receiving sizes.
            if (sizeListener == composerCompanion.getEmpty()) {
                sizeListener = (Function1) measured -> storeSize(sizeState, (IntSize) measured);
                composer.updateRememberedValue(sizeListener);
            }
            Function1 onSizeChanged = (Function1) sizeListener;
            composer.endReplaceGroup();
            // onSizeChanged sits outside the padding, so the reported size includes the padding on
            // both sides. Content measuring 100 by 50 dp with 20 dp padding reports the pixel size
            // of 140 by 90 dp.
            Modifier columnModifier = ComposeCalls.padding(OnRemeasuredModifierKt.onSizeChanged(modifierCompanion, onSizeChanged), padding);
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.getCenterHorizontally();
            // Children stack from the top and are centred horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 columnFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = ComposeCalls.updater(composer);
            ComposeCalls.set(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeCalls.set(columnUpdater, columnLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            ComposeCalls.set(columnUpdater, columnMaterialized, nodeCompanion.getSetModifier());
            // Content receives 6 for its ColumnScope slot, marking it static, plus content's own
            // bits shifted from 0x380 to 0x70.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, dirty >> 3 & 0x70 | 6);
            // The first endNode closes the Column node and the second closes the outer Box;
            // removing either unbalances the node tree.
            composer.endNode();
            composer.endNode();
        }
        // A non-null scope lets the runtime rerun ScaffoldBox alone, passing the current modifier
        // and padding with the original $default mask, so omitted parameters are defaulted again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = boxModifier;
            float restartPadding = padding;
            scope.updateScope((nextComposer, force) -> reapplyScaffoldBox(restartModifier, restartPadding, content, $changed, $default, (Composer) nextComposer, (Integer) force));
        }
    }
    
    /**
     * Returns the stored IntSize in its packed long form; width and height are read from it with
     * ComposeCalls.width and height.
     */
    public static final long readSize(MutableState sizeState) {
        return ComposeCalls.unbox((IntSize) sizeState.getValue());
    }
    
    /**
     * Boxes the packed size before storing it, because the state holds IntSize objects.
     */
    public static final void writeSize(MutableState sizeState, long newSize) {
        sizeState.setValue(ComposeCalls.boxSize(newSize));
    }

    public static final Unit storeSize(MutableState sizeState, IntSize measured) {
        // Each measured pixel dimension is converted with DimensionUtils.pxToDp before it is
        // stored, so the backdrop later passes these numbers to getDp as dp values.
        writeSize(sizeState, IntSizeKt.IntSize(DimensionUtils.pxToDp(ComposeCalls.width(ComposeCalls.unbox(measured))), DimensionUtils.pxToDp(ComposeCalls.height(ComposeCalls.unbox(measured)))));
        return Unit.INSTANCE;
    }

    public static final Unit reapplyScaffoldBox(Modifier modifier, float padding, Function3 content, int changed, int defaults, Composer composer, int force) {
        // Reruns ScaffoldBox with the original arguments and default mask, setting bit 0 of the
        // changed flags before updateChangedFlags processes them.
        ScaffoldBox(modifier, padding, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
    
    /**
     * $default bits 0 to 3 mark modifier, padding, onDismissRequest and content as omitted; an
     * omitted padding becomes 20 dp and an omitted dismiss action does nothing.
     */
    public static final void ClickableSurface(Modifier modifier, float padding, Function0 onDismissRequest, Function3 content, Composer $composer, int $changed, int $default) {
        int dirty = $changed;
        Composer composer = $composer.startRestartGroup(63090244);
        int modifierDefaulted = $default & 1;
        Modifier surfaceModifier;
        if (modifierDefaulted != 0) {
            dirty = $changed | 6;
            surfaceModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            surfaceModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            surfaceModifier = modifier;
        }
        int paddingDefaulted = $default & 2;
        if (paddingDefaulted != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composer.changed(padding) ? 32 : 16;
        }
        int dismissDefaulted = $default & 4;
        Function0 dismissAction;
        if (dismissDefaulted != 0) {
            dirty |= 0x180;
            dismissAction = onDismissRequest;
        } else if (($changed & 0x380) == 0) {
            dismissAction = onDismissRequest;
            dirty |= composer.changedInstance(onDismissRequest) ? 256 : 128;
        } else {
            dismissAction = onDismissRequest;
        }
        // Content owns the fourth three-bit slot, 0x1c00, where static is 0xc00, unchanged 1024
        // and changed 2048.
        if (($default & 8) != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // Four unchanged inputs give 2|16|128|1024 = 1170 under mask 0x16db; any change, or bit 0
        // being set, makes the dialog be emitted again.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                surfaceModifier = Modifier.Companion;
            }
            if (paddingDefaulted != 0) {
                padding = DpKt.getDp(20);
            }
            if (dismissDefaulted != 0) {
                dismissAction = () -> noop();
            }
            // Copies are taken after defaults are filled in, so the dialog never sees an omitted
            // modifier or padding. In the Dialog call, dirty >> 6 & 0xe moves onDismissRequest's
            // bits from 0x380 into the first slot, and 0x1b0 marks the properties and content
            // slots static (6 shifted by 3 and by 6).
            Modifier dialogModifier = surfaceModifier;
            // DialogProperties(false, false, true) turns off dismissal by back press and by
            // outside taps while keeping the platform default width.
            float dialogPadding = padding;
            // The content lambda is remembered under a fixed key. Its captured modifier, padding
            // and content are refreshed each time this branch runs.
            AndroidDialog_androidKt.Dialog(dismissAction, new DialogProperties(false, false, true), (Function2) ComposableLambdaKt.rememberComposableLambda(1842028891, true, new Function2() {
                public final void invoke(Composer dialogComposer, int changed) {
                    // The group is skipped only when the flags under mask 0xb equal 2 and the
                    // dialog composer allows skipping.
                    if ((changed & 0xb) == 2 && dialogComposer.getSkipping()) {
                        dialogComposer.skipToGroupEnd();
                    } else {
                        // Passing 0 for both masks makes this inner ScaffoldBox compare its inputs
                        // itself and treat none of them as omitted.
                        ScaffoldSurfacesKt.ScaffoldBox(dialogModifier, dialogPadding, content, dialogComposer, 0, 0);
                    }
                }

                @Override
                public Object invoke(Object dialogComposer, Object changed) {
                    invoke((Composer) dialogComposer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, dirty >> 6 & 0xe | 0x1b0, 0);
        }
        // As in ScaffoldBox, the restart lambda reruns with the current values and the original
        // $default mask, so omitted parameters are defaulted again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = surfaceModifier;
            float restartPadding = padding;
            Function0 restartDismiss = dismissAction;
            scope.updateScope((nextComposer, force) -> reapplyClickableSurface(restartModifier, restartPadding, restartDismiss, content, $changed, $default, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Body of the default onDismissRequest; it does nothing.
     */
    public static final Unit noop() {
        return Unit.INSTANCE;
    }

    public static final Unit reapplyClickableSurface(Modifier modifier, float padding, Function0 onDismissRequest, Function3 content, int changed, int defaults, Composer composer, int force) {
        // Reruns ClickableSurface with bit 0 set in the changed flags before updateChangedFlags
        // processes them.
        ClickableSurface(modifier, padding, onDismissRequest, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
