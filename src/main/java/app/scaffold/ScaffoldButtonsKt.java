/*
 * Draws a clickable rounded button surface that hosts caller content inside a Box layout node.
 * ScaffoldButton follows the Compose calling convention: it merges the caller's change flags with
 * its own comparisons and skips when nothing changed. Otherwise it builds the styled modifier,
 * remembers a click wrapper and emits the node with the content inside. When the group can
 * restart, it registers reapplyScaffoldButton, which calls ScaffoldButton again with the same
 * arguments and default mask.
 */
package app.scaffold;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpKt;

import app.compose.ComposeCalls;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScaffoldButtonsKt {
    /**
     * $default bits 0, 1 and 2 mark modifier, onClick and content as omitted. In $changed each
     * parameter owns three bits (0xe, 0x70, 0x380), where 2 means unchanged, 4 changed and 6
     * static, shifted per parameter.
     */
    public static final void ScaffoldButton(Modifier modifier, Function0 onClick, Function3 content, Composer $composer, int $changed, int $default) {
        int dirty = $changed;
        Composer composer = $composer.startRestartGroup(1090484816);
        int modifierDefaulted = $default & 1;
        Modifier buttonModifier;
        if (modifierDefaulted != 0) {
            dirty = $changed | 6;
            buttonModifier = modifier;
        } else if (($changed & 0xe) == 0) {
            buttonModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            buttonModifier = modifier;
        }
        int onClickDefaulted = $default & 2;
        Function0 clickAction;
        if (onClickDefaulted != 0) {
            dirty |= 0x30;
            clickAction = onClick;
        } else if (($changed & 0x70) == 0) {
            clickAction = onClick;
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        } else {
            clickAction = onClick;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // All-unchanged inputs give 2|16|128 = 146 under mask 0x2db, and static 6 masks to the
        // same 2. A changed modifier (4) leaves bit 1 clear, giving 144, so the body runs.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are filled in only after the skip check, so an omitted modifier becomes
            // Modifier.Companion only when the body actually runs.
            if (modifierDefaulted != 0) {
                buttonModifier = Modifier.Companion;
            }
            if (onClickDefaulted != 0) {
                clickAction = () -> noop();
            }
            // The same 12 dp radius shapes the clip, the border and the fill, so the three
            // outlines coincide.
            float cornerRadius = 12;
            Brush.Companion brushCompanion;
            // Rounded surface with a gradient border and a translucent gradient fill
            Modifier surfaceModifier = ComposeCalls.background(BorderKt.border(ClipKt.clip(buttonModifier, ComposeCalls.RoundedCornerShape(DpKt.getDp(cornerRadius))),
                    ComposeCalls.BorderStroke(DpKt.getDp(1.34F),
                    ComposeCalls.horizontalGradient(brushCompanion = Brush.Companion, CollectionsKt.listOf(new Color[]{ComposeCalls.box(ColorKt.Color(872415231)), ComposeCalls.box(ColorKt.Color(452984831))}),
                    0.0F, 0.0F, 0, 14, null)), ComposeCalls.RoundedCornerShape(DpKt.getDp(cornerRadius))),
                    ComposeCalls.horizontalGradient(brushCompanion, CollectionsKt.listOf(new Color[]{ComposeCalls.box(ColorKt.Color(452984831)), ComposeCalls.box(ColorKt.Color(452984831))}), 0.0F,
                    0.0F, 0, 14, null), ComposeCalls.RoundedCornerShape(DpKt.getDp(cornerRadius)), 0.0F, 4, null);
            composer.startReplaceGroup(1250165229);
            // The click wrapper is rebuilt only when onClick's bits read 32 (changed) or nothing
            // is stored yet; an unchanged or static callback reuses the remembered wrapper.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object clickHandler = composer.rememberedValue();
            if (onClickChanged != 0 || clickHandler == Composer.Companion.getEmpty()) {
                Function0 currentAction = clickAction;
                clickHandler = (Function0) () -> runAction(currentAction);
                composer.updateRememberedValue(clickHandler);
            }
            Function0 onClickHandler = (Function0) clickHandler;
            composer.endReplaceGroup();
            Modifier clickableModifier = ComposeCalls.clickable(surfaceModifier, false, null, null, onClickHandler, 7, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // A node can be emitted only when an applier is present; otherwise invalidApplier is
            // called before any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created from the factory; on later passes
            // the existing node at this position is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = ComposeCalls.updater(composer);
            ComposeCalls.set(updater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeCalls.set(updater, locals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered copy.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            ComposeCalls.set(updater, materialized, nodeCompanion.getSetModifier());
            // Content receives 6 for its scope slot, marking it static, and content's own change
            // bits are moved from 0x380 down to 0x70.
            content.invoke(BoxScopeInstance.INSTANCE, composer, dirty >> 3 & 0x70 | 6);
            composer.endNode();
        }
        // endRestartGroup returns null when no restart scope is needed; otherwise the lambda lets
        // the runtime rerun this button alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = buttonModifier;
            Function0 restartAction = clickAction;
            scope.updateScope((nextComposer, force) -> reapplyScaffoldButton(restartModifier, restartAction, content, $changed, $default, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Body of the default onClick; it does nothing.
     */
    public static final Unit noop() {
        return Unit.INSTANCE;
    }

    /**
     * Runs the caller's action; the remembered wrapper calls this, so the clickable modifier
     * receives the wrapper rather than onClick itself.
     */
    public static final Unit runAction(Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    public static final Unit reapplyScaffoldButton(Modifier modifier, Function0 onClick, Function3 content, int changed, int defaults, Composer composer, int force) {
        // Re-enters with the original $default, so omitted parameters are defaulted again, and
        // sets bit 0 of the changed flags before updateChangedFlags adjusts them.
        ScaffoldButton(modifier, onClick, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
