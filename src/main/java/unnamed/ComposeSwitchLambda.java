/*
 * Runs one of 30 small UI bodies behind a single three-argument function type: cases 0 to 28 plus
 * a default for every other variant. Case 0 draws a full-width divider strip. Cases 1 to 3 measure
 * one child and return whatever the layout scope builds. Every other case emits a single text,
 * section header, icon or card title for one resource key and returns Unit. The composable cases
 * share one shape: read the changed flags, ask the composer whether to render, and otherwise skip
 * to the end of the group. Calls share no state beyond the variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Shared body for several small composable and layout lambdas; {@link #variant} picks the body.
 */
public final class ComposeSwitchLambda implements Function3 {
    /**
     * Read on every invoke call and never reassigned. It is a byte, so any value from -128 to 127
     * can be stored, and every value outside 0 to 28 runs the default body.
     */
    public final byte variant;

    /**
     * variant is fixed for the life of the instance, and it alone decides which branch invoke
     * takes and how the arguments are cast.
     */
    public ComposeSwitchLambda(byte variant) {
        this.variant = variant;
    }

    /**
     * The three arguments mean different things per variant: cases 0 and 4 and up take a receiver,
     * a UiComposer and an Integer of changed flags, while cases 1 to 3 take a LayoutScope, a
     * MeasurableChild and a ConstraintsValue. A variant that does not match the arguments
     * fails with ClassCastException at the first cast.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Shared alignment-line argument for measure cases 1 and 2. Case 3 reads the same static
        // field directly, and the composable cases never use it.
        ContentActionView alignmentLines = ContentActionView.template;
        // Value that case 0 ORs into its flags when the composer reports the colors argument
        // unchanged; no other case reads it.
        int changedFallback = 2;
        // Returned by every composable case, since those bodies emit UI rather than compute a
        // value; only cases 1 to 3 return something else.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Divider body. The spacer's modifier chain starts from ModifierRoot.INSTANCE with
            // symmetric padding of Dimens.dividerPadding and then adds fillMaxWidth. The fixed
            // Dimens.dividerThickness height wraps that, and the background fill of colors.color
            // on the rectangle shape wraps the whole chain last.
            case 0: {
                ColorSource colors = (ColorSource) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                // Only when both bit 2 and bit 4 are clear does the body ask the composer about
                // colors. For example, changed 0 becomes 4 if composer.changed returns true and 2
                // if it returns false. An incoming 2 or 4 is kept as it is.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(colors) ? 4 : changedFallback;
                }
                // The first argument is bit 1 alone. The second is true unless the 0x13 bits equal
                // exactly 18: changed 2 gives 2 and so true, changed 18 gives 18 and so false, and
                // changed 19 gives 19 and so true.
                if (composer.shouldRender(changed & 1, (changed & 0x13) != 18)) {
                    Spacers.spacer(CommonUtils.background(SizeModifiers.height(PaddingModifiers.paddingSymmetric(ModifierRoot.INSTANCE, 0.0F, Dimens.dividerPadding, 1).then(SizeModifiers.fillMaxWidth), Dimens.dividerThickness), colors.color, SharedRuntime.rectangleShape), composer, 0);
                } else {
                    // Taken when shouldRender declines, so no spacer is emitted on this pass and
                    // Unit is still returned.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Measures the child under constraints from ConstraintsOps.offset, with doubleInset as
            // the first amount and 0 as the second. It then reports the child's width minus
            // doubleInset and the child's full height.
            case 1: {
                LayoutScope scope = (LayoutScope) object;
                MeasurableChild measurable = (MeasurableChild) object2;
                ConstraintsValue constraints = (ConstraintsValue) object3;
                // roundToPx converts the fixed 10.0F into whole pixels for this scope; if it
                // returns 25, doubleInset below is 50.
                int inset = scope.roundToPx(10.0F);
                long packed = constraints.packed;
                // Shifting left by one doubles the value, so 25 becomes 50.
                int doubleInset = inset << 1;
                PlacedChild placeable = measurable.measure(ConstraintsOps.offset(doubleInset, 0, packed));
                int height = placeable.height;
                // With inset 25 and a 300 by 40 child, layout gets width 250 and height 40. The
                // placement block receives the single inset, not the doubled one, with variant
                // byte 1.
                return scope.layout(placeable.width - doubleInset, height, alignmentLines, new OffsetPlacement(placeable, inset, (byte) 1));
            }
            // Counterpart of case 1: doubleInset goes into the second offset argument and is taken
            // off the reported height instead of the width.
            case 2: {
                LayoutScope scope = (LayoutScope) object;
                MeasurableChild measurable = (MeasurableChild) object2;
                ConstraintsValue constraints = (ConstraintsValue) object3;
                int inset = scope.roundToPx(10.0F);
                long packed = constraints.packed;
                int doubleInset = inset << 1;
                PlacedChild placeable = measurable.measure(ConstraintsOps.offset(0, doubleInset, packed));
                // With inset 25 and a 300 by 140 child, this reports 300 by 90. Placement gets the
                // single inset with variant byte 0 instead of case 1's byte 1.
                int height = placeable.height - doubleInset;
                return scope.layout(placeable.width, height, alignmentLines, new OffsetPlacement(placeable, inset, (byte) 0));
            }
            // Pass-through measure: the incoming packed constraints are used unchanged, and the
            // reported size is the child's exact width and height.
            case 3: {
                LayoutScope scope = (LayoutScope) object;
                PlacedChild placeable = ((MeasurableChild) object2).measure(((ConstraintsValue) object3).packed);
                int width = placeable.width;
                int height = placeable.height;
                // Unlike cases 1 and 2, this case goes through layoutWithRulers, adding a ruler
                // block of variant 23 and a placement block of variant 2.
                RulerBlock rulers = new RulerBlock((byte) 23);
                PlacementBlock placement = new PlacementBlock(placeable, (byte) 2);
                return scope.layoutWithRulers(width, height, ContentActionView.template, rulers, placement);
            }
            // Column body that renders the section header for the section_security key. The column
            // receiver is only null-checked and never used.
            case 4: {
                ColumnContent column = (ColumnContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                // getClass() throws NullPointerException for a null receiver, so a missing column
                // fails here before anything is emitted.
                column.getClass();
                // The receiver is not compared through the composer as in case 0, so only the 0x11
                // bits decide. Changed 16 gives false for the second argument, while 0, 1 or 17
                // give true.
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    // Resolves the key through the composer with an empty placeholder array, then
                    // hands the string to the section header with 0 as its last argument.
                    SettingsComponents.sectionHeader(AppResources.string("section_security", new Placeholder[0], composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Row body for the deletion_kept_title key: plain text with every other text parameter
            // at null, 0L, 0 or false, and 262142 as the final argument.
            case 5: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("deletion_kept_title", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 6, 8 and 13 render the cancel key with identical arguments; the caller picks
            // which variant to construct.
            case 6: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("cancel", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same text call as case 6 with the delete_button key, except AppResources.dangerColor
            // goes in the third position and the final argument is 262138 instead of 262142. Case
            // 18 pairs the same two differences.
            case 7: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("delete_button", new Placeholder[0], composer), null, AppResources.dangerColor, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cancel text again, identical to case 6.
            case 8: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("cancel", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Section header for the section_support key, built the same way as case 4.
            case 9: {
                ColumnContent column = (ColumnContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                column.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    SettingsComponents.sectionHeader(AppResources.string("section_support", new Placeholder[0], composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Section header for the section_legal key.
            case 10: {
                ColumnContent column = (ColumnContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                column.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    SettingsComponents.sectionHeader(AppResources.string("section_legal", new Placeholder[0], composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Section header for the section_app key.
            case 11: {
                ColumnContent column = (ColumnContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                column.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    SettingsComponents.sectionHeader(AppResources.string("section_app", new Placeholder[0], composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the logout key.
            case 12: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("logout", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cancel text, identical to cases 6 and 8.
            case 13: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("cancel", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the allow key.
            case 14: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("allow", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the not_now key.
            case 15: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("not_now", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the update_now key.
            case 16: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("update_now", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the later key.
            case 17: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("later", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Row text for the restart key, colored with the palette's primary color and ending in
            // 262138 as in case 7.
            case 18: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    // The palette is read through composer.consume with ColorLocals.palette only
                    // on the render path, so a skipped pass does not read it.
                    TextComponents.text(AppResources.string("restart", new Placeholder[0], composer), null, ((ColorPalette) composer.consume(ColorLocals.palette)).primary, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Link-styled text for the privacy_policy key. AppResources.linkColor goes third, the
            // linkStyle from the type scale goes in the thirteenth position, and 131066 is the
            // final argument, as in case 20.
            case 19: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("privacy_policy", new Placeholder[0], composer), null, AppResources.linkColor, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, ((TypeScale) composer.consume(TypeScaleLocals.typeScale)).linkStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same link-styled call as case 19, with the terms key.
            case 20: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("terms", new Placeholder[0], composer), null, AppResources.linkColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TypeScale) composer.consume(TypeScaleLocals.typeScale)).linkStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the forgot_password key.
            case 21: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("forgot_password", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the back key.
            case 22: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("back", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the create_account key.
            case 23: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("create_account", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the login_button key.
            case 24: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("login_button", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Plain row text for the resend_code key.
            case 25: {
                RowContent row = (RowContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                row.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    TextComponents.text(AppResources.string("resend_code", new Placeholder[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Box body that draws the notifications icon. The nav_notifications string is passed
            // as the second argument, followed by null and 0L, with 0 and 12 as the last two
            // arguments.
            case 26: {
                BoxContent box = (BoxContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                box.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    IconComponents.icon(AppIcons.notifications(), AppResources.string("nav_notifications", new Placeholder[0], composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Column body that renders a card title for the home_quick_actions key, with two null
            // parameters and a final 6.
            case 27: {
                ColumnContent column = (ColumnContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                column.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    HomeComponents.cardTitle(AppResources.string("home_quick_actions", new Placeholder[0], composer), null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Card title for the chart_title key, built the same way as case 27.
            case 28: {
                ColumnContent column = (ColumnContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                column.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    HomeComponents.cardTitle(AppResources.string("chart_title", new Placeholder[0], composer), null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every variant outside 0 to 28, including negative bytes, lands here and renders
            // home_profile_points.
            default: {
                // This is the catch-all case, so an out-of-range variant paired with non-column
                // arguments fails at this cast with ClassCastException.
                ColumnContent column = (ColumnContent) object;
                UiComposer composer = (UiComposer) object2;
                int changed = (Integer) object3;
                column.getClass();
                if (composer.shouldRender(changed & 1, (changed & 0x11) != 16)) {
                    HomeComponents.cardTitle(AppResources.string("home_profile_points", new Placeholder[0], composer), null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
