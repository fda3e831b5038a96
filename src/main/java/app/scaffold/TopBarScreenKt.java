/*
 * Lays out a full screen with a top bar: a back handler, then a Box holding a cropped background
 * image, the caller's overlay, and a transparent Scaffold whose top app bar shows the title, an
 * optional back button and actions, and whose body wraps the content in a padded Box. topBarScreen
 * records per-parameter change flags in dirty and skips its body when none changed; the restart
 * scope replays it through reapplyTopBarScreen. handleBack is the gate behind the system back
 * callback, calling onBack only while back is enabled.
 */
package app.scaffold;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.compose.ComposeCalls;

import com.dalvalia.network.securevpn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class TopBarScreenKt {

    /**
     * changed packs three flag bits per parameter in declaration order starting at bit 1 (modifier
     * in mask 14, title in 112, onBack in 896, and so on), with bit 0 forcing recomposition;
     * defaults has one bit per parameter, set when the caller omitted it. title, onBack and
     * content are checked for null first and throw if null.
     */
    public static final void topBarScreen(Modifier modifier, String title, Function0 onBack, boolean backEnabled, boolean showBackIcon, Function3 actions, Function2 overlay, Function2 snackbarHost, Function3 content, Composer composer, int changed, int defaults) {
        int dirty;
        Modifier resolvedModifier;
        boolean resolvedBackEnabled;
        boolean resolvedShowBackIcon;
        Function3 resolvedActions;
        Function2 resolvedOverlay;
        Function2 resolvedSnackbarHost;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(content, "content");
        // Opens the restart group that endRestartGroup closes; the key must stay fixed so the slot
        // table lines up across recompositions.
        Composer startedComposer = composer.startRestartGroup(-476607445);
        int defaultModifier = defaults & 1;
        // A defaulted modifier marks its slot 6, so it is not treated as changed; otherwise, if
        // the caller left the slot at 0 (unknown), the composer compares the value and writes 4
        // for changed or 2 for the same.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (startedComposer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.changed(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            // Lambdas go through changedInstance, which compares by reference, so passing a new
            // onBack instance on every call counts as a change.
            dirty |= startedComposer.changedInstance(onBack) ? 256 : 128;
        }
        int defaultBackEnabled = defaults & 8;
        if (defaultBackEnabled != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.changed(backEnabled) ? 2048 : 1024;
        }
        int defaultShowBackIcon = defaults & 16;
        if (defaultShowBackIcon != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= startedComposer.changed(showBackIcon) ? 16384 : 8192;
        }
        int defaultActions = defaults & 32;
        if (defaultActions != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= startedComposer.changedInstance(actions) ? 131072 : 65536;
        }
        int defaultOverlay = defaults & 64;
        if (defaultOverlay != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= startedComposer.changedInstance(overlay) ? 1048576 : 524288;
        }
        int defaultSnackbarHost = defaults & 128;
        if (defaultSnackbarHost != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= startedComposer.changedInstance(snackbarHost) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= startedComposer.changedInstance(content) ? 67108864 : 33554432;
        }
        // Skip the body when no parameter changed and the composer allows skipping.
        if ((0xb6db6db & dirty) != 38347922 || !startedComposer.getSkipping()) {
            // The mask clears the middle bit of each slot, so 6 reads as 2 and 4 reads as 0; the
            // expected value has 2 in all nine slots and bit 0 clear. Example: an unchanged title
            // (16, i.e. 2 in its slot) keeps the match, a changed title (32, i.e. 4) breaks it,
            // and the force bit breaks it. Defaults are resolved only when the body runs.
            resolvedModifier = defaultModifier != 0 ? Modifier.Companion : modifier;
            if (defaultBackEnabled != 0) {
                resolvedBackEnabled = true;
            } else {
                resolvedBackEnabled = backEnabled;
            }
            if (defaultShowBackIcon != 0) {
                resolvedShowBackIcon = true;
            } else {
                resolvedShowBackIcon = showBackIcon;
            }
            if (defaultActions != 0) {
                resolvedActions = ScaffoldDefaults.INSTANCE.getEmptyTopBar();
            } else {
                resolvedActions = actions;
            }
            if (defaultOverlay != 0) {
                resolvedOverlay = ScaffoldDefaults.INSTANCE.getEmptyFooter();
            } else {
                resolvedOverlay = overlay;
            }
            if (defaultSnackbarHost != 0) {
                resolvedSnackbarHost = ScaffoldDefaults.INSTANCE.getEmptyBody();
            } else {
                resolvedSnackbarHost = snackbarHost;
            }
            startedComposer.startReplaceGroup(-102746772);
            // The back callback is rebuilt only when backEnabled's slot reads 2048 (changed) or
            // onBack's reads 256 (changed), or on first composition when nothing is remembered
            // yet; a defaulted backEnabled (3072) does not count as a change.
            boolean backChanged = ((dirty & 0x1c00) == 2048) | ((dirty & 0x380) == 256);
            Object backCallback = startedComposer.rememberedValue();
            if (backChanged || backCallback == Composer.Companion.getEmpty()) {
                backCallback = (Function0) () -> handleBack(resolvedBackEnabled, onBack);
                startedComposer.updateRememberedValue(backCallback);
            }
            startedComposer.endReplaceGroup();
            // The trailing 1 marks BackHandler's first argument as defaulted, the same scheme this
            // method applies to its own defaults, so the false passed there is not used; every
            // press reaches the callback and handleBack decides whether onBack runs.
            BackHandlerKt.BackHandler(false, (Function0) backCallback, startedComposer, 0, 1);
            Modifier.Companion companion = Modifier.Companion;
            // Emits a Box node by hand with top-start alignment and a plain Modifier, so the
            // background, the overlay and the Scaffold below stack in drawing order inside it.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            CompositionLocalMap compositionLocalMap = startedComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startedComposer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (startedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is reused
            // and only its properties are updated.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(constructor);
            } else {
                startedComposer.useNode();
            }
            Composer updater = ComposeCalls.updater(startedComposer);
            ComposeCalls.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeCalls.set(updater, compositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is remembered and reapplied only on insertion or when it
            // differs, which avoids a redundant node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            ComposeCalls.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            Modifier backgroundModifier = SizeKt.fillMaxSize(companion, 1.0F);
            // Drawn first, so it lies under everything else; it fills the whole Box rather than
            // the padded Scaffold area, and Crop keeps the aspect ratio by cutting off edges.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.background, startedComposer, 0), null, backgroundModifier, null, ContentScale.Companion.getCrop(), 0.0F, null, startedComposer, 25016, 104);
            // Shifting dirty right by 18 and masking with 0xe moves overlay's slot (bits 19–21)
            // down to bits 1–3; a defaulted overlay, 1572864, arrives as 6.
            resolvedOverlay.invoke(startedComposer, dirty >> 18 & 0xe);
            // System bar padding is applied only to the caller's modifier on the Scaffold, so the
            // background and the overlay still extend under the system bars.
            Modifier scaffoldModifier = WindowInsetsPadding_androidKt.systemBarsPadding(resolvedModifier);
            long containerColor = ComposeCalls.transparent();
            ComposeCalls.Scaffold(scaffoldModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(221745269, true, new Function2() {
                public final void compose(Composer barComposer, int barChanged) {
                    if ((barChanged & 0xb) == 2 && barComposer.getSkipping()) {
                        barComposer.skipToGroupEnd();
                    } else {
                        // Copies the default top bar colors with a transparent color, so the bar
                        // does not hide the background image.
                        TopAppBarColors colors = ComposeCalls.copy(TopAppBarDefaults.INSTANCE.topAppBarColors(barComposer, TopAppBarDefaults.$stable), ComposeCalls.transparent(), 0L, 0L, 0L, 0L, 30, null);
                        // The title and navigation slots are TitleText and NavigationIcon built
                        // from this call's resolved values, wrapped by rememberComposableLambda so
                        // their identity stays stable across recompositions.
                        ComposeCalls.TopAppBar((Function2) ComposableLambdaKt.rememberComposableLambda(1305179866, true, new TitleText(title), barComposer, 54), null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(842654428, true, new NavigationIcon(resolvedBackEnabled, resolvedShowBackIcon, onBack), barComposer, 54), resolvedActions, 0.0F, null, colors, null, barComposer,
                                390, 178);
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    compose((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), null, resolvedSnackbarHost, null, 0, containerColor, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1182743488, true, new Function3() {
                public final void compose(PaddingValues padding, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // If the caller left the padding slot unknown, the padding is compared first;
                    // the body is skipped only when that reports no change and skipping is
                    // allowed.
                    if ((((contentChanged & 0xe) == 0 ? contentChanged | (contentComposer.changed(padding) ? 4 : 2) : contentChanged) & 0x5b) == 18 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        // Applies the Scaffold's inner padding, so the content starts below the
                        // top bar rather than under it.
                        Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, padding);
                        MeasurePolicy contentMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int contentKeyHash = ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap contentLocalMap = contentComposer.getCurrentCompositionLocalMap();
                        Modifier contentModifier = ComposedModifierKt.materializeModifier(contentComposer, paddedModifier);
                        ComposeUiNode.Companion contentNodeCompanion = ComposeUiNode.Companion;
                        Function0 contentConstructor = contentNodeCompanion.getConstructor();
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(contentConstructor);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer contentUpdater = ComposeCalls.updater(contentComposer);
                        ComposeCalls.set(contentUpdater, contentMeasurePolicy, contentNodeCompanion.getSetMeasurePolicy());
                        ComposeCalls.set(contentUpdater, contentLocalMap, contentNodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setContentKeyHash = contentNodeCompanion.getSetCompositeKeyHash();
                        if (contentUpdater.getInserting() || !Intrinsics.areEqual(contentUpdater.rememberedValue(), Integer.valueOf(contentKeyHash))) {
                            contentUpdater.updateRememberedValue(Integer.valueOf(contentKeyHash));
                            contentUpdater.apply(Integer.valueOf(contentKeyHash), setContentKeyHash);
                        }
                        ComposeCalls.set(contentUpdater, contentModifier, contentNodeCompanion.getSetModifier());
                        // content runs with the Box scope as its receiver, so it can use Box
                        // alignment modifiers.
                        content.invoke(BoxScopeInstance.INSTANCE, contentComposer, 6);
                        // Closes the content node; each startReusableNode needs a matching
                        // endNode, or the node tree falls out of step.
                        contentComposer.endNode();
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2, Object o3) {
                    compose((PaddingValues) o1, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), startedComposer, dirty >> 12 & 0x1c00 | 0x30180030, 436);
            startedComposer.endNode();
        } else {
            // When the body is skipped, the resolved values take the raw arguments only so that
            // the restart lambda below has values to capture; nothing is drawn anew.
            startedComposer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedBackEnabled = backEnabled;
            resolvedShowBackIcon = showBackIcon;
            resolvedActions = actions;
            resolvedOverlay = overlay;
            resolvedSnackbarHost = snackbarHost;
        }
        // A non-null scope means this call can be recomposed on its own; the lambda replays it
        // with the same changed and defaults, so omitted parameters are resolved again.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                return TopBarScreenKt.reapplyTopBarScreen(resolvedModifier, title, onBack, resolvedBackEnabled, resolvedShowBackIcon, resolvedActions, resolvedOverlay, resolvedSnackbarHost, content, changed, defaults, (Composer) nextComposer, ((Integer) force).intValue());
            });
        }
    }

    // Back presses are consumed; onBack only runs while back navigation is enabled.
    public static final Unit handleBack(boolean backEnabled, Function0 onBack) {
        Intrinsics.checkNotNullParameter(onBack, "$onBack");
        // backEnabled is the value captured when the callback was last rebuilt, and the callback
        // is rebuilt whenever that flag changes.
        if (backEnabled) {
            onBack.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Unit reapplyTopBarScreen(Modifier modifier, String title, Function0 onBack, boolean backEnabled, boolean showBackIcon, Function3 actions, Function2 overlay, Function2 snackbarHost, Function3 content, int changed, int defaults, Composer composer, int force) {
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(onBack, "$onBack");
        Intrinsics.checkNotNullParameter(content, "$content");
        // changed | 1 sets the force bit 0, which the skip check in topBarScreen does not accept;
        // the flags pass through updateChangedFlags before the call.
        topBarScreen(modifier, title, onBack, backEnabled, showBackIcon, actions, overlay, snackbarHost, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
