package app.scaffold;

import B.ImageKt;

import B0.ContentScale;
import B0.MeasurePolicy;

import D0.ComposeUiNode;

import E.BoxKt;
import E.PaddingValues;
import E.c0_2;

import E6.Function0;
import E6.Function2;
import E6.Function3;

import F6.Intrinsics;

import I0.PainterResources_androidKt;

import P.AppBarKt;
import P.ScaffoldKt;
import P.TopAppBarColors;
import P.TopAppBarDefaults;

import S.ComposablesKt;
import S.Composer;
import S.CompositionLocalMap;
import S.RecomposeScopeImplKt;
import S.ScopeUpdateScope;
import S.Updater;

import a0.ComposableLambdaKt;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;

import e.BackHandlerKt;

import e0.Alignment;
import e0.ComposedModifierKt;
import e0.Modifier;

import l0.Color;

import q6.Unit;

import resources.Drawables;

public abstract class TopBarScreenKt {

    public static final void topBarScreen(Modifier modifier, String title, Function0 onBack, boolean backEnabled, boolean showBackIcon, Function3 actions, Function2 overlay, Function2 snackbarHost, Function3 content, Composer composer, int changed, int defaults) {
        int dirty;
        Modifier resolvedModifier;
        boolean resolvedBackEnabled;
        boolean resolvedShowBackIcon;
        Function3 resolvedActions;
        Function2 resolvedOverlay;
        Function2 resolvedSnackbarHost;
        Intrinsics.g(title, "title");
        Intrinsics.g(onBack, "onBack");
        Intrinsics.g(content, "content");
        Composer startedComposer = composer.p(-476607445);
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (startedComposer.S(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startedComposer.S(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startedComposer.k(onBack) ? 256 : 128;
        }
        int defaultBackEnabled = defaults & 8;
        if (defaultBackEnabled != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startedComposer.c(backEnabled) ? 2048 : 1024;
        }
        int defaultShowBackIcon = defaults & 16;
        if (defaultShowBackIcon != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= startedComposer.c(showBackIcon) ? 16384 : 8192;
        }
        int defaultActions = defaults & 32;
        if (defaultActions != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= startedComposer.k(actions) ? 131072 : 65536;
        }
        int defaultOverlay = defaults & 64;
        if (defaultOverlay != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= startedComposer.k(overlay) ? 1048576 : 524288;
        }
        int defaultSnackbarHost = defaults & 128;
        if (defaultSnackbarHost != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= startedComposer.k(snackbarHost) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= startedComposer.k(content) ? 67108864 : 33554432;
        }
        // Skip the body when no parameter changed and the composer allows skipping.
        if ((0xb6db6db & dirty) != 38347922 || !startedComposer.u()) {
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
                resolvedActions = ScaffoldDefaults.INSTANCE.getEmptyFooter();
            } else {
                resolvedActions = actions;
            }
            if (defaultOverlay != 0) {
                resolvedOverlay = ScaffoldDefaults.INSTANCE.getEmptyTopBar();
            } else {
                resolvedOverlay = overlay;
            }
            if (defaultSnackbarHost != 0) {
                resolvedSnackbarHost = ScaffoldDefaults.INSTANCE.getEmptyBody();
            } else {
                resolvedSnackbarHost = snackbarHost;
            }
            startedComposer.T(-102746772);
            // Slot values 2048 (backEnabled) and 256 (onBack) mean "changed". A defaulted slot
            // reads 3072 or 384 and never counts as changed, so the remembered callback stays.
            boolean backChanged = ((dirty & 0x1c00) == 2048) | ((dirty & 0x380) == 256);
            Object backCallback = startedComposer.f();
            // The callback is rebuilt only on first composition or when one of its two captured
            // inputs changes. Otherwise the stored instance is reused.
            if (backChanged || backCallback == Composer.Companion.getEmpty()) {
                backCallback = (Function0) () -> topBarScreen$lambda$0(resolvedBackEnabled, onBack);
                startedComposer.H(backCallback);
            }
            startedComposer.G();
            // The defaults mask 1 marks the first argument as defaulted, so the false passed there
            // is not used.
            BackHandlerKt.a(false, (Function0) backCallback, startedComposer, 0, 1);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = BoxKt.h(Alignment.Companion.o(), false);
            int currentCompositeKeyHash = ComposablesKt.a(startedComposer, 0);
            CompositionLocalMap compositionLocalMap = startedComposer.C();
            Modifier materializedModifier = ComposedModifierKt.e(startedComposer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (startedComposer.v() == null) {
                ComposablesKt.c();
            }
            startedComposer.t();
            // A new layout node is created only while inserting. On recomposition the existing
            // node is reused and only its properties are updated.
            if (startedComposer.m()) {
                startedComposer.R(constructor);
            } else {
                startedComposer.E();
            }
            Composer updater = Updater.a(startedComposer);
            Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(updater, compositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written when the node is new or the stored value differs, which
            // avoids redundant updates.
            if (updater.m() || !Intrinsics.b(updater.f(), Integer.valueOf(currentCompositeKeyHash))) {
                updater.H(Integer.valueOf(currentCompositeKeyHash));
                updater.F(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.b(updater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier backgroundModifier = androidx.compose.foundation.layout.g_2.e(companion, 0.0F, 1, null);
            // The image is emitted first so the overlay and the scaffold, emitted later in the
            // same box, stack above it.
            ImageKt.a(PainterResources_androidKt.c(Drawables.background, startedComposer, 0), null, backgroundModifier, null, ContentScale.Companion.b(), 0.0F, null, startedComposer, 25016, 104);
            // The overlay slot sits at bits 19-21. Shifting right by 18 moves it into the callee's
            // first slot (mask 0xe). A defaulted overlay, 1572864, becomes 6.
            resolvedOverlay.invoke(startedComposer, dirty >> 18 & 0xe);
            Modifier scaffoldModifier = c0_2.c(resolvedModifier);
            // The top bar colors below use the same container value, so the scaffold and the bar
            // match.
            long containerColor = Color.Companion.d();
            ScaffoldKt.a(scaffoldModifier, ComposableLambdaKt.d(221745269, true, new Function2() {
                public final void compose(Composer composer2, int changed2) {
                    // Skips only when the slot reads "same" and the composer allows skipping.
                    if ((changed2 & 0xb) == 2 && composer2.u()) {
                        composer2.z();
                    } else {
                        // The copy mask 30 (bits 1-4) keeps the four remaining colors at their
                        // defaults and overrides only the container color.
                        TopAppBarColors colors = TopAppBarColors.c(TopAppBarDefaults.INSTANCE.a(composer2, TopAppBarDefaults.$stable), Color.Companion.d(), 0L, 0L, 0L, 0L, 30, null);
                        AppBarKt.a(ComposableLambdaKt.d(1305179866, true, new TitleText(title), composer2, 54), null,
                                ComposableLambdaKt.d(842654428, true, new NavigationIcon(resolvedBackEnabled, resolvedShowBackIcon, onBack), composer2, 54), resolvedActions, 0.0F, null, colors, null, composer2,
                                390, 178);
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    compose((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), null, resolvedSnackbarHost, null, 0, containerColor, 0L, null, ComposableLambdaKt.d(-1182743488, true, new Function3() {
                public final void compose(PaddingValues padding, Composer composer2, int changed2) {
                    Intrinsics.g(padding, "padding");
                    // The padding slot is derived here when the caller left it uncertain (bits 0xe
                    // clear). Only "same" plus no force (masked value 18) allows skipping.
                    if ((((changed2 & 0xe) == 0 ? changed2 | (composer2.S(padding) ? 4 : 2) : changed2) & 0x5b) == 18 && composer2.u()) {
                        composer2.z();
                    } else {
                        // Content is inset by the scaffold padding so it lays out below the top
                        // bar.
                        Modifier paddedModifier = PaddingKt.g(Modifier.Companion, padding);
                        MeasurePolicy contentMeasurePolicy = BoxKt.h(Alignment.Companion.o(), false);
                        int contentKeyHash = ComposablesKt.a(composer2, 0);
                        CompositionLocalMap contentLocalMap = composer2.C();
                        Modifier contentModifier = ComposedModifierKt.e(composer2, paddedModifier);
                        ComposeUiNode.Companion contentNodeCompanion = ComposeUiNode.Companion;
                        Function0 contentConstructor = contentNodeCompanion.getConstructor();
                        if (composer2.v() == null) {
                            ComposablesKt.c();
                        }
                        composer2.t();
                        if (composer2.m()) {
                            composer2.R(contentConstructor);
                        } else {
                            composer2.E();
                        }
                        Composer contentUpdater = Updater.a(composer2);
                        Updater.b(contentUpdater, contentMeasurePolicy, contentNodeCompanion.getSetMeasurePolicy());
                        Updater.b(contentUpdater, contentLocalMap, contentNodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setContentKeyHash = contentNodeCompanion.getSetCompositeKeyHash();
                        if (contentUpdater.m() || !Intrinsics.b(contentUpdater.f(), Integer.valueOf(contentKeyHash))) {
                            contentUpdater.H(Integer.valueOf(contentKeyHash));
                            contentUpdater.F(Integer.valueOf(contentKeyHash), setContentKeyHash);
                        }
                        Updater.b(contentUpdater, contentModifier, contentNodeCompanion.getSetModifier());
                        // Argument 6 marks the box-scope receiver slot as static.
                        content.invoke(BoxScopeInstance.INSTANCE, composer2, 6);
                        // Closes the content node opened above. Every start needs this matching
                        // end, or the slot table is left unbalanced.
                        composer2.P();
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2, Object o3) {
                    compose((PaddingValues) o1, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), startedComposer, dirty >> 12 & 0x1c00 | 0x30180030, 436);
            startedComposer.P();
        } else {
            // When skipped, the incoming values are kept so the restart lambda reproduces this
            // call unchanged.
            startedComposer.z();
            resolvedModifier = modifier;
            resolvedBackEnabled = backEnabled;
            resolvedShowBackIcon = showBackIcon;
            resolvedActions = actions;
            resolvedOverlay = overlay;
            resolvedSnackbarHost = snackbarHost;
        }
        // The scope is null when nothing read state that could invalidate it. Then no restart is
        // registered.
        ScopeUpdateScope scope = startedComposer.x();
        if (scope != null) {
            scope.a((composer2, changed2) -> {
                return TopBarScreenKt.topBarScreen$lambda$1(resolvedModifier, title, onBack, resolvedBackEnabled, resolvedShowBackIcon, resolvedActions, resolvedOverlay, resolvedSnackbarHost, content, changed, defaults, (Composer) composer2, ((Integer) changed2).intValue());
            });
        }
    }

    // Back presses are consumed; onBack only runs while back navigation is enabled.
    public static final Unit topBarScreen$lambda$0(boolean backEnabled, Function0 onBack) {
        Intrinsics.g(onBack, "$onBack");
        if (backEnabled) {
            onBack.invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Unit topBarScreen$lambda$1(Modifier modifier, String title, Function0 onBack, boolean backEnabled, boolean showBackIcon, Function3 actions, Function2 overlay, Function2 snackbarHost, Function3 content, int changed, int defaults, Composer composer, int changed2) {
        Intrinsics.g(title, "$title");
        Intrinsics.g(onBack, "$onBack");
        Intrinsics.g(content, "$content");
        // Setting bit 0 forces the body to run on restart instead of skipping. The original
        // defaults mask is passed again.
        topBarScreen(modifier, title, onBack, backEnabled, showBackIcon, actions, overlay, snackbarHost, content, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
