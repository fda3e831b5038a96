/*
 * Composes the FAQ screen: a top-bar screen titled "FAQ's" whose body is FaqContent, plus the
 * expandable question cards shown in its list. FaqItemCard keeps one remembered boolean state per
 * card, and a click toggles it. That state drives the border, the background gradient, an animated
 * 0-to-180 turn of the expand icon, a spacer and the visibility of the answer. Both composables
 * take change and default bit masks, may skip their body when nothing changed, and register a
 * restart lambda that calls them again through reapplyFaqTopBar or updateFaqItemCard.
 */
package app.faq;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.core.AnimateAsStateKt;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.ComposeCalls;
import app.scaffold.ScaffoldKt;
import app.theme.AppColors;
import app.theme.Spacers;

import com.dalvalia.network.securevpn.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static functions; the abstract modifier keeps it from being instantiated directly.
 */
public abstract class FaqScreenKt {

    /**
     * Screen titled "FAQ's" with a back callback. Bit 1 of defaults means modifier was omitted,
     * and it then falls back to Modifier.Companion.
     */
    public static final void FaqTopBar(
        Modifier modifier,
        Function0 onBack,
        Composer composer,
        int changed,
        int defaults
    ) {
        // Only onBack is null-checked. modifier may be null when bit 1 of defaults is set, because
        // it is replaced below.
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        // Opens a restart group keyed by -1879266746. Every path, including the skip path, must
        // reach endRestartGroup below.
        Composer $composer = composer.startRestartGroup(-1879266746);
        int _changed = changed;
        int _default = defaults;
        // Bits 1-3 of _changed describe modifier. They are 6 when modifier is defaulted; otherwise
        // composer.changed sets 4 or 2, and it is asked only when the caller left those bits
        // empty.
        if ((_default & 1) != 0)
            _changed |= 6;
        else if ((changed & 0xe) == 0)
            _changed |= $composer.changed(modifier) ? 4 : 2;
        // Bits 4-6 describe onBack the same way. They are 0x30 (48) when bit 2 of defaults is set;
        // otherwise changedInstance sets 32 or 16, comparing by identity.
        if ((_default & 2) != 0)
            _changed |= 0x30;
        else if ((changed & 0x70) == 0)
            _changed |= $composer.changedInstance(onBack) ? 32 : 16;
        // 18 is 2 in the modifier field plus 16 in the onBack field, both the false outcome of
        // their checks. Only then, with getSkipping() true, does skipToGroupEnd() replace the
        // body.
        if ((_changed & 0x5b) == 18 && $composer.getSkipping()) {
            // Worked case: a defaulted modifier (6) and an unchanged onBack (16) give 22, and 22 &
            // 0x5b is 18, so a skipping composer jumps past the body. A new onBack gives 38
            // instead, which masks to 2, so the top bar is redrawn.
            $composer.skipToGroupEnd();
        } else {
            // The default is applied only on the drawing path, after the skip test has already
            // used the flags.
            if ((_default & 1) != 0)
                modifier = Modifier.Companion;
            // The flag word keeps modifier's bits in place, moves onBack's bits from 0x70 up to
            // 0x380 and adds 0x6000030. For _changed = 22 that gives 6 | 0x6000030 | 128.
            ScaffoldKt.topBarScreen(
                modifier,
                "FAQ's",
                onBack,
                false,
                false,
                null,
                null,
                null,
                FaqContent.INSTANCE.getContent(),
                $composer,
                _changed & 0xe | 0x6000030 | _changed << 3 & 0x380,
                0xf8
            );
        }
        // composer.endRestartGroup() may return null. In that case no restart lambda is
        // registered and the method simply returns.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope == null)
            return;
        // Copied into an effectively final local so the lambda can capture it. After a default, it
        // already holds Modifier.Companion.
        final Modifier currentModifier = modifier;
        // The restart lambda passes the caller's changed and defaults, not _changed. The next run
        // therefore repeats the same default and change checks against the composer it is given.
        scope.updateScope((nextComposer, force) -> {
            return reapplyFaqTopBar(
                currentModifier,
                onBack,
                changed,
                defaults,
                (Composer) nextComposer,
                (Integer) force
            );
        });
    }

    /**
     * Restart target for FaqTopBar. Its last argument force is ignored.
     */
    public static final Unit reapplyFaqTopBar(
        Modifier modifier,
        Function0 $onBack,
        int $changed,
        int $defaults,
        Composer composer,
        int force
    ) {
        Intrinsics.checkNotNullParameter($onBack, "$onBack");
        // Bit 0 is forced on before updateChangedFlags. That bit is part of the 0x5b test in
        // FaqTopBar.
        FaqTopBar(
            modifier,
            $onBack,
            composer,
            RecomposeScopeImplKt.updateChangedFlags($changed | 1),
            $defaults
        );
        return Unit.INSTANCE;
    }

    /**
     * Draws one expandable FAQ card for item inside a Material card. It uses the same changed and
     * defaults scheme as FaqTopBar, with item in bits 4-6. ItemContentLambda calls it through
     * FaqItemCardDelegate with changed 0 and defaults 1, so on that path modifier is always
     * defaulted and item is compared by equals.
     */
    public static final void FaqItemCard(
        Modifier modifier,
        FaqData.Item item,
        Composer composer,
        int changed,
        int defaults
    ) {
        // Restart group keyed by 266037289, closed by endRestartGroup after the if/else.
        Composer $composer = composer.startRestartGroup(266037289);
        int _changed = changed;
        int _default = defaults;
        if ((_default & 1) != 0)
            _changed |= 6;
        else if ((changed & 0xe) == 0)
            _changed |= $composer.changed(modifier) ? 4 : 2;
        if ((_default & 2) != 0)
            _changed |= 0x30;
        else if ((changed & 0x70) == 0)
            _changed |= $composer.changed(item) ? 32 : 16;
        // With changed 0 and defaults 1 from the lazy list, an equal item gives _changed = 6 | 16
        // = 22, which masks to 18 and can be skipped. A differing item gives 38, which masks to 2,
        // so the card is redrawn.
        if ((_changed & 0x5b) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if ((_default & 1) != 0)
                modifier = Modifier.Companion;
            // Remembered expanded state of the card
            $composer.startReplaceGroup(-63445714);
            Object expandedValue = $composer.rememberedValue();
            // The state is created and stored through updateRememberedValue only when the slot
            // read by rememberedValue() equals Composer.Companion.getEmpty(). It starts as false,
            // so every card first appears collapsed.
            if (expandedValue == Composer.Companion.getEmpty()) {
                // With structuralEqualityPolicy, writing the value already held does not notify
                // readers. toggleExpanded always writes the opposite value, so each click notifies
                // them.
                expandedValue = SnapshotStateKt.mutableStateOf(
                    false,
                    SnapshotStateKt.structuralEqualityPolicy()
                );
                $composer.updateRememberedValue(expandedValue);
            }
            // The slot holds the MutableState created above, so this cast holds on every pass
            // after the first.
            MutableState expanded$delegate = (MutableState) expandedValue;
            // Closes the group opened by startReplaceGroup(-63445714). Adding calls between them
            // changes what the slot holds.
            $composer.endReplaceGroup();
            // The target angle is 180 when expanded and 0 when collapsed; the returned State moves
            // toward it over frames, and applyRotation reads it. Because readExpanded is called
            // here, a toggle recomposes the card and supplies the new target.
            State rotate$delegate = AnimateAsStateKt.animateFloatAsState(
                readExpanded(expanded$delegate) ? 180.0f : 0.0f,
                null,
                0.0f, "rotate",
                null, $composer,
                0xc00, 22
            );
            // Wraps the caller's modifier with ComposeCalls.fillMaxWidth. The unwrapped modifier
            // is also kept in defaultModifier for the inner background, so a caller-supplied
            // modifier takes effect in both places.
            Modifier cardModifier = ComposeCalls.fillMaxWidth(modifier,
                                                                       0.0f, 1, null
            );
            // 12 dp corner radius for the card outline.
            RoundedCornerShape shape = ComposeCalls.RoundedCornerShape(
                DpKt.getDp(12)
            );
            // Theme default card colors, read through the composer.
            CardColors defaultColors = CardDefaults.INSTANCE.cardColors($composer, CardDefaults.$stable);
            // Only the first color is replaced, by the transparent color. Mask 14 leaves the other
            // three at their defaults.
            CardColors cardColors = ComposeCalls.copy(defaultColors, ComposeCalls.transparent(), 0L, 0L, 0L, 14, null);
            BorderStroke border;
            // Expanded cards get a 1-unit border built from a color list. Collapsed cards get a
            // zero-width border in the transparent color.
            if (readExpanded(expanded$delegate)) {
                // Inside this branch readExpanded is true, so the inner choice always takes its
                // first list; the two lists hold the same colors anyway.
                border = ComposeCalls.BorderStroke(
                    DpKt.getDp(1),
                    ComposeCalls.verticalGradient(
                        Brush.Companion,
                        readExpanded(expanded$delegate) ? CollectionsKt.listOf(
                            new Color[]{
                                ComposeCalls.box(ColorKt.Color(16777215)),
                                ComposeCalls.box(ColorKt.Color(16777215))
                            }) : CollectionsKt.listOf(
                            new Color[]{
                                ComposeCalls.box(ColorKt.Color(16777215)),
                                ComposeCalls.box(ColorKt.Color(16777215))
                            }
                        ), 0.0f, 0.0f,
                        0, 14, null
                    )
                );
            } else {
                // A zero-width stroke keeps a BorderStroke object in both states, so Card always
                // gets a non-null border.
                border = ComposeCalls.BorderStroke(
                    DpKt.getDp(0),
                    ComposeCalls.transparent()
                );
            }
            // Effectively final copy captured by the card body. When the modifier was defaulted it
            // already holds Modifier.Companion.
            final Modifier defaultModifier = modifier;
            CardKt.Card(
                cardModifier,
                shape,
                cardColors,
                null,
                border,
                (Function3) ComposableLambdaKt.rememberComposableLambda(
                    741978231, true,
                    new Function3() {
                        @Override
                        public Object invoke(Object o1, Object o2, Object o3) {
                            // Casts the untyped arguments; the third must be a Number, or a
                            // ClassCastException is thrown.
                            drawCard(
                                (ColumnScope) o1,
                                (Composer) o2,
                                ((Number) o3).intValue()
                            );
                            return Unit.INSTANCE;
                        }

                        public final void drawCard(
                            ColumnScope $this$Card,
                            Composer cardComposer,
                            int cardChanged
                        ) {
                            Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                            // Same skip rule as the scaffold body: masked value 16 with
                            // cardComposer.getSkipping() true.
                            if ((cardChanged & 0x51) == 16
                                    && cardComposer.getSkipping()) {
                                cardComposer.skipToGroupEnd();
                            } else {
                                // Draws a gradient over defaultModifier, using one color pair when
                                // expanded and a pair of two equal colors when collapsed. The
                                // collapsed card therefore shows one flat color.
                                Modifier background = ComposeCalls.background(
                                    defaultModifier,
                                    ComposeCalls.verticalGradient(
                                        Brush.Companion,
                                        isExpanded(expanded$delegate) ? CollectionsKt.listOf(
                                            new Color[]{
                                                ComposeCalls.box(ColorKt.Color(4284636368L)),
                                                ComposeCalls.box(ColorKt.Color(4290333685L))
                                            }) : CollectionsKt.listOf(
                                            new Color[]{
                                                ComposeCalls.box(ColorKt.Color(452984831)),
                                                ComposeCalls.box(ColorKt.Color(452984831))
                                            }
                                        ), 0.0f,
                                        0.0f, 0, 14, null
                                    ), null, 0.0f, 6, null);
                                // Cache slot for the click handler, created only when the slot is
                                // empty and reused afterwards. It captures expanded$delegate,
                                // which is itself remembered, so the cached handler keeps toggling
                                // the current state object.
                                cardComposer.startReplaceGroup(-718619581);
                                Object onClick$iv = cardComposer.rememberedValue();
                                Composer.Companion composerCompanion = Composer.Companion;
                                if (onClick$iv == composerCompanion.getEmpty()) {
                                    onClick$iv = (Function0) () -> {
                                        return toggleExpanded(expanded$delegate);
                                    };
                                    cardComposer.updateRememberedValue(onClick$iv);
                                }
                                Function0 onClick = (Function0) onClick$iv;
                                cardComposer.endReplaceGroup();
                                // The cached click handler is attached to the background modifier;
                                // the result is then padded with 15 dp and 13 dp and filled to
                                // full width.
                                Modifier columnModifier = ComposeCalls.fillMaxWidth(
                                    ComposeCalls.padding(
                                        ComposeCalls.clickable(background,
                                                                          false,
                                                                          null,
                                                                          null,
                                                                          onClick,
                                                                          7,
                                                                          null
                                        ),
                                        DpKt.getDp(15), DpKt.getDp(13)),
                                    0.0f, 1, null
                                );
                                Arrangement arrangement = Arrangement.INSTANCE;
                                // Children stack from the top with start alignment: the row first,
                                // then the spacer, then the answer.
                                Arrangement.Vertical verticalArrangement = arrangement.getTop();
                                Alignment.Companion alignment = Alignment.Companion;
                                // Column node setup writes the policy, locals, hash and
                                // materialized modifier in that order. The hash is written through
                                // updateRememberedValue and setColumnHash only when getInserting()
                                // is true or the stored value differs.
                                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), cardComposer, 0);
                                int columnHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                                CompositionLocalMap columnLocals = cardComposer.getCurrentCompositionLocalMap();
                                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(cardComposer, columnModifier);
                                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                                Function0 columnFactory = node.getConstructor();
                                // ComposablesKt.invalidApplier throws, so nothing is built when
                                // the composer has no applier.
                                if (cardComposer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }
                                // On first composition getInserting() is true and a fresh layout
                                // node is created from the constructor. On later passes useNode()
                                // takes over the node already in the tree.
                                cardComposer.startReusableNode();
                                if (cardComposer.getInserting())
                                    cardComposer.createNode(columnFactory);
                                else
                                    cardComposer.useNode();
                                Composer columnUpdater = ComposeCalls.updater(cardComposer);
                                ComposeCalls.set(
                                    columnUpdater, columnPolicy,
                                    node.getSetMeasurePolicy()
                                );
                                ComposeCalls.set(
                                    columnUpdater, columnLocals,
                                    node.getSetResolvedCompositionLocals()
                                );
                                Function2 setColumnHash = node.getSetCompositeKeyHash();
                                if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                                    columnUpdater.updateRememberedValue(columnHash);
                                    columnUpdater.apply(columnHash, setColumnHash);
                                }
                                ComposeCalls.set(
                                    columnUpdater, columnMaterialized,
                                    node.getSetModifier()
                                );
                                // Column scope kept for the AnimatedVisibility call below, which
                                // places the answer as a child of this column.
                                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                                Modifier.Companion modifierCompanion = Modifier.Companion;
                                // The row starts from Modifier.Companion, not the caller's
                                // modifier, and is filled to full width.
                                Modifier rowModifier = ComposeCalls.fillMaxWidth(modifierCompanion,
                                                                                          0.0f, 1, null);
                                // The row follows the same node sequence as the column. It is
                                // closed by cardComposer.endNode() right after the icon.
                                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getTop(), cardComposer, 0);
                                int rowHash = ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                                CompositionLocalMap rowLocals = cardComposer.getCurrentCompositionLocalMap();
                                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(cardComposer, rowModifier);
                                Function0 rowFactory = node.getConstructor();
                                if (cardComposer.getApplier() == null) {
                                    ComposablesKt.invalidApplier();
                                }
                                cardComposer.startReusableNode();
                                if (cardComposer.getInserting())
                                    cardComposer.createNode(rowFactory);
                                else
                                    cardComposer.useNode();
                                Composer rowUpdater = ComposeCalls.updater(cardComposer);
                                ComposeCalls.set(
                                    rowUpdater, rowPolicy,
                                    node.getSetMeasurePolicy()
                                );
                                ComposeCalls.set(
                                    rowUpdater, rowLocals,
                                    node.getSetResolvedCompositionLocals()
                                );
                                Function2 setRowHash = node.getSetCompositeKeyHash();
                                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                                    rowUpdater.updateRememberedValue(rowHash);
                                    rowUpdater.apply(rowHash, setRowHash);
                                }
                                ComposeCalls.set(
                                    rowUpdater, rowMaterialized,
                                    node.getSetModifier()
                                );
                                // Headline modifier: full width, built through the row scope
                                // RowScopeInstance with weight 2.0f.
                                Modifier headlineModifier = ComposeCalls.weight(
                                    RowScopeInstance.INSTANCE,
                                    ComposeCalls.fillMaxWidth(modifierCompanion, 0.0f, 1, null),
                                    2.0f,
                                    false,
                                    2,
                                    null
                                );
                                // Headline text at 20 sp, colored with AppColors.getAccent() on
                                // the theme's bodyLarge style. The weighted modifier lets it take
                                // the row width left beside the icon.
                                ComposeCalls.Text(
                                    item.getHeadline(),
                                    headlineModifier,
                                    0L,
                                    TextUnitKt.getSp(20),
                                    null,
                                    null,
                                    null, 0L,
                                    null, null, 0L,
                                    0,
                                    false, 0, 0,
                                    null,
                                    ComposeCalls.copy(
                                        MaterialTheme.INSTANCE.getTypography(cardComposer,
                                                MaterialTheme.$stable).getBodyLarge(),
                                        AppColors.getAccent(),
                                        0L, null, null,
                                        null, null, null,
                                        0L, null, null,
                                        null, 0L, null,
                                        null, null, 0, 0,
                                        0L, null, null,
                                        null, 0, 0, null,
                                        16777214,
                                        null
                                    ),
                                    cardComposer,
                                    0xc00,
                                    0,
                                    65524
                                );
                                // Expand icon loaded from the app's drawables and tinted with the
                                // same accent color as the headline.
                                Painter icon = PainterResources_androidKt.painterResource(
                                    R.drawable.ic_expand, cardComposer,
                                    0
                                );
                                long tint = AppColors.getAccent();
                                // Cache slot for the graphicsLayer block. It is rebuilt when
                                // cardComposer.changed reports a different rotate$delegate or when
                                // the slot is empty, and reused otherwise.
                                cardComposer.startReplaceGroup(1842088587);
                                boolean rotateChanged = cardComposer.changed(rotate$delegate);
                                Object rotation$iv = cardComposer.rememberedValue();
                                if (rotateChanged || rotation$iv == composerCompanion.getEmpty()) {
                                    // The block calls applyRotation, so the angle is read each
                                    // time the layer block runs rather than while the row is
                                    // composed.
                                    rotation$iv = (Function1) layer -> {
                                        return applyRotation(
                                            rotate$delegate,
                                            (GraphicsLayerScope) layer);
                                    };
                                    cardComposer.updateRememberedValue(rotation$iv);
                                }
                                Function1 rotation = (Function1) rotation$iv;
                                cardComposer.endReplaceGroup();
                                // No content description is given for the icon.
                                ComposeCalls.Icon(
                                    icon, null,
                                    GraphicsLayerModifierKt.graphicsLayer(modifierCompanion, rotation),
                                    tint,
                                    cardComposer, 0xc38,
                                    0
                                );
                                // Ends the row node opened by the second startReusableNode, so the
                                // spacer and answer that follow are children of the column.
                                cardComposer.endNode();
                                // The group keeps the slot layout the same whether or not the
                                // 16-unit spacer is emitted for an expanded card.
                                cardComposer.startReplaceGroup(1164592475);
                                if (isExpanded(expanded$delegate))
                                    Spacers.VerticalSpacer(16, cardComposer, 6);
                                cardComposer.endReplaceGroup();
                                // The answer is shown while isExpanded is true. Its block is
                                // remembered under key 1361039849 in cardComposer and receives a
                                // new FaqItemAnswerContent holding the same item on each pass.
                                AnimatedVisibilityKt.AnimatedVisibility(
                                    columnScope,
                                    isExpanded(expanded$delegate),
                                    null,
                                    null,
                                    null,
                                    null,
                                    (Function3) ComposableLambdaKt.rememberComposableLambda(
                                        1361039849,
                                        true,
                                        new FaqItemAnswerContent(item),
                                        cardComposer,
                                        0x36
                                    ),
                                    cardComposer,
                                    0x180006,
                                    0x1e
                                );
                                // Ends the column node. Each startReusableNode here is matched by
                                // an endNode, the row's first and then the column's.
                                cardComposer.endNode();
                            }
                        }
                    },
                    $composer,
                    0x36
                ),
                $composer,
                0x30000,
                8
            );
        }
        // Same restart pattern as FaqTopBar: no lambda is registered when endRestartGroup returns
        // null.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope == null)
            return;
        final Modifier currentModifier = modifier;
        // Captures the original changed and defaults, so a restart repeats the default and change
        // checks from the beginning.
        scope.updateScope((nextComposer, force) -> {
            return updateFaqItemCard(
                currentModifier,
                item,
                changed,
                defaults,
                (Composer) nextComposer,
                (Integer) force
            );
        });
    }

    /**
     * Restart target for FaqItemCard. As in reapplyFaqTopBar, bit 0 is forced on in changed before
     * updateChangedFlags.
     */
    public static final Unit updateFaqItemCard(
        Modifier modifier,
        FaqData.Item $item,
        int $changed,
        int $defaults,
        Composer composer,
        int force
    ) {
        // Throws if the captured item is null, before FaqItemCard runs.
        Intrinsics.checkNotNullParameter($item, "$item");
        FaqItemCard(
            modifier,
            $item,
            composer,
            RecomposeScopeImplKt.updateChangedFlags($changed | 1),
            $defaults
        );
        return Unit.INSTANCE;
    }

    /**
     * Passes every argument to FaqItemCard unchanged; ItemContentLambda uses this entry point.
     */
    public static final void FaqItemCardDelegate(
        Modifier modifier,
        FaqData.Item item,
        Composer composer,
        int changed,
        int defaults
    ) {
        FaqItemCard(modifier, item, composer, changed, defaults);
    }

    /**
     * Unboxes the state's value. The state is created holding false, so its value is a Boolean.
     */
    public static final boolean readExpanded(MutableState $expand$delegate) {
        return (Boolean) $expand$delegate.getValue();
    }

    public static final void writeExpanded(MutableState $expand$delegate, boolean value) {
        $expand$delegate.setValue(value);
    }

    /**
     * Accepts any Number held by the state; animateFloatAsState supplies a Float.
     */
    public static final float readRotation(State $rotate$delegate) {
        return ((Number) $rotate$delegate.getValue()).floatValue();
    }

    /**
     * Same result as readExpanded; the card body and toggleExpanded call this form.
     */
    public static final boolean isExpanded(MutableState $expand$delegate) {
        return readExpanded($expand$delegate);
    }

    public static final void setExpanded(MutableState $expand$delegate, boolean value) {
        writeExpanded($expand$delegate, value);
    }

    public static final float getRotation(State $rotate$delegate) {
        return readRotation($rotate$delegate);
    }

    /**
     * Reads the value and then writes its opposite: false becomes true on the first click and true
     * becomes false on the next. The write goes to snapshot state, so the parts of the card that
     * read it recompose.
     */
    private static final Unit toggleExpanded(MutableState $expand$delegate) {
        Intrinsics.checkNotNullParameter($expand$delegate, "$expand$delegate");
        setExpanded($expand$delegate,
                    !isExpanded($expand$delegate));
        return Unit.INSTANCE;
    }

    /**
     * Passes the current angle to the layer's rotationZ. Called from the remembered graphics layer
     * lambda.
     */
    public static final Unit applyRotation(
        State $rotate$delegate,
        GraphicsLayerScope $this$graphicsLayer
    ) {
        Intrinsics.checkNotNullParameter($rotate$delegate, "$rotate$delegate");
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        // The value set here is the angle animated between 0 and 180.
        $this$graphicsLayer.setRotationZ(getRotation($rotate$delegate));
        return Unit.INSTANCE;
    }
}
