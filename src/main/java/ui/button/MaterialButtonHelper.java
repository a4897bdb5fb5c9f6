/*
 * Owns a MaterialButton's generated background and keeps it in step with insets, corner radius,
 * stroke, tints, ripple colour, elevation and checked state. loadFromAttributes reads these into
 * fields, then either builds the background through updateInternalBackground or, when a background
 * attribute is set, marks it overwritten and applies support tinting instead. createBackground
 * assembles the drawables and stores the outer layer drawable in layers, which the getters for the
 * fill, stroke-only and mask layers walk. Until it runs those getters return null, so each setter
 * checks for null and otherwise only updates the field that the next build reads. Padding is saved
 * and restored around rebuilds so the insets stay reflected in it.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import shape.ShapedDrawable;
import shape.ShapeModel;
import shape.ShapeHolder;

import viewcompat.ViewPaddingCompat;

import com.google.android.material.button.MaterialButton;

import resource.ResourceColors;

import ripple.RippleColors;
import ripple.RippleMaskDrawable;

import drawable.DrawableTint;

import color.ThemeColors;

import styles.StyleableIds;
import styles.ThemeAttrs;

import viewutil.ViewUtil;

public class MaterialButtonHelper {
    /**
     * Both flags are fixed in the static block, true and false, so the RippleDrawable layout is
     * the one built and walked.
     */
    public static final boolean IS_LOLLIPOP;
    public static final boolean IS_PRE_LOLLIPOP;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTintList;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList rippleColor;
    public int insetBottom;
    public int insetTop;
    public final MaterialButton button;
    public ShapeModel shapeAppearance;
    public int cornerRadius;
    public boolean checkable;
    /**
     * Either the RippleDrawable from the ripple path or the plain three-layer drawable; every
     * layer getter indexes into it.
     */
    public LayerDrawable layers;
    public Drawable rippleMask;
    public int insetLeft;
    public int insetRight;
    public int elevation;
    public boolean checked = false;
    /**
     * Set once a style background and support tint take over; after that, inset changes no longer
     * rebuild the background.
     */
    public boolean backgroundOverwritten = false;
    /**
     * Lets the first setCornerRadius apply even when the radius equals the current field, e.g. 0
     * before any radius was read.
     */
    public boolean cornerRadiusSet = false;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeModel;
    }

    // Layer 0 holds the stroke-only drawable, layer 1 the filled background drawable.
    public final ShapedDrawable getLayerShapeDrawable(boolean inner) {
        LayerDrawable layerDrawable = this.layers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // On the ripple path the stack sits in the ripple's layer 0 inside an InsetDrawable, so it
        // is unwrapped twice before indexing.
        if (IS_LOLLIPOP) {
            return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) this.layers.getDrawable(0)).getDrawable()).getDrawable(!inner ? 1 : 0);
        }
        return (ShapedDrawable) this.layers.getDrawable(!inner ? 1 : 0);
    }

    public final ShapedDrawable getInnerDrawable() {
        return getLayerShapeDrawable(true);
    }

    public final void setShapeAppearanceInternal(ShapeModel shapeModel) {
        // With IS_PRE_LOLLIPOP false this branch is always taken, pushing the model into the
        // existing fill, stroke-only and mask drawables; the rebuild below serves only
        // pre-Lollipop with the internal background, and it keeps the current padding across the
        // rebuild.
        if (!IS_PRE_LOLLIPOP || this.backgroundOverwritten) {
            if (getMaterialShapeDrawable() != null) {
                getMaterialShapeDrawable().setShapeAppearanceModel(shapeModel);
            }
            if (getInnerDrawable() != null) {
                getInnerDrawable().setShapeAppearanceModel(shapeModel);
            }
            if (getOuterStrokeDrawable() != null) {
                getOuterStrokeDrawable().setShapeAppearanceModel(shapeModel);
                return;
            }
            return;
        }
        int paddingStart = ViewPaddingCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewPaddingCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        updateInternalBackground();
        ViewPaddingCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    /**
     * Padding already includes the old insets, so only the difference is applied: top padding 20
     * with old inset 6 and new inset 10 becomes 20 + 10 - 6 = 24.
     */
    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        int paddingStart = ViewPaddingCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewPaddingCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // wrapInsets reads the inset fields when the background is created, so the internal
        // background is rebuilt to pick up the new values.
        if (!this.backgroundOverwritten) {
            updateInternalBackground();
        }
        ViewPaddingCompat.setPaddingRelative(this.button, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    public final void updateInternalBackground() {
        // createBackground sets layers, so the getter below already finds the new fill layer that
        // receives the elevation.
        this.button.setInternalBackground(createBackground());
        ShapedDrawable materialShapeDrawable = getMaterialShapeDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(this.elevation);
        }
    }

    /**
     * Does nothing before the background exists; the fill layer gets width and colour, and the
     * stroke-only layer gets the same width with the theme's checked stroke colour when checked
     * and 0 otherwise.
     */
    public final void updateStroke() {
        ShapedDrawable materialShapeDrawable = getMaterialShapeDrawable();
        ShapedDrawable innerDrawable = getInnerDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (innerDrawable != null) {
                int strokeTint = 0;
                float width = this.strokeWidth;
                if (this.checked) {
                    strokeTint = ThemeColors.getColor(this.button, ThemeAttrs.strokeCheckedColor);
                }
                innerDrawable.setStrokeTint(width, strokeTint);
            }
        }
    }

    public final InsetDrawable wrapInsets(Drawable drawable) {
        return new InsetDrawable(drawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }

    public int getInsetBottom() {
        return this.insetBottom;
    }

    public int getInsetTop() {
        return this.insetTop;
    }

    /**
     * With the ripple layout the RippleDrawable holds content and mask as 2 layers, so index 1 is
     * the mask; the three-layer layout puts the RippleMaskDrawable at index 2. Either way the
     * returned layer is the mask made in createBackground, which is why shape changes reach it.
     */
    public ShapeHolder getOuterStrokeDrawable() {
        ShapeHolder strokeDrawable;
        LayerDrawable layerDrawable = this.layers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.layers.getNumberOfLayers() > 2) {
            strokeDrawable = (ShapeHolder) this.layers.getDrawable(2);
        } else {
            strokeDrawable = (ShapeHolder) this.layers.getDrawable(1);
        }
        return strokeDrawable;
    }

    public ShapedDrawable getMaterialShapeDrawable() {
        return getLayerShapeDrawable(false);
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public ColorStateList getStrokeColor() {
        return this.strokeColor;
    }

    public ShapeModel getShapeAppearance() {
        return this.shapeAppearance;
    }

    public ColorStateList getBackgroundTintList() {
        return this.backgroundTintList;
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return this.tintMode;
    }

    public ColorStateList getRippleColor() {
        return this.rippleColor;
    }

    public boolean isBackgroundOverwritten() {
        return this.backgroundOverwritten;
    }

    public boolean isCheckable() {
        return this.checkable;
    }

    public void loadFromAttributes(TypedArray typedArray) {
        this.insetLeft = typedArray.getDimensionPixelOffset(StyleableIds.buttonInsetLeft, 0);
        this.insetRight = typedArray.getDimensionPixelOffset(StyleableIds.buttonInsetRight, 0);
        this.insetTop = typedArray.getDimensionPixelOffset(StyleableIds.buttonInsetTop, 0);
        this.insetBottom = typedArray.getDimensionPixelOffset(StyleableIds.buttonInsetBottom, 0);
        // The radius is read only when present, so the -1 default is never used here; on a first
        // load layers is still null, so setShapeAppearance only stores the model for the coming
        // build.
        if (typedArray.hasValue(StyleableIds.buttonCornerRadius)) {
            int dimensionPixelSize = typedArray.getDimensionPixelSize(StyleableIds.buttonCornerRadius, -1);
            this.cornerRadius = dimensionPixelSize;
            setShapeAppearance(this.shapeAppearance.withCornerSize(dimensionPixelSize));
            this.cornerRadiusSet = true;
        }
        this.strokeWidth = typedArray.getDimensionPixelSize(StyleableIds.buttonStrokeWidth, 0);
        // The tint mode attribute defaults to -1, with SRC_IN passed as the fallback mode.
        this.tintMode = ViewUtil.parseTintMode(typedArray.getInt(StyleableIds.buttonBackgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
        this.backgroundTintList = ResourceColors.getColorStateList(this.button.getContext(), typedArray, StyleableIds.buttonBackgroundTint);
        this.strokeColor = ResourceColors.getColorStateList(this.button.getContext(), typedArray, StyleableIds.buttonStrokeColor);
        this.rippleColor = ResourceColors.getColorStateList(this.button.getContext(), typedArray, StyleableIds.buttonRippleColor);
        this.checkable = typedArray.getBoolean(StyleableIds.buttonCheckable, false);
        this.elevation = typedArray.getDimensionPixelSize(StyleableIds.buttonElevation, 0);
        // Padding is captured after all fields are read and before the background is built, then
        // the insets are added on top; later updateInsets calls rely on padding already containing
        // them.
        int paddingStart = ViewPaddingCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewPaddingCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // A style-supplied background replaces the generated one, so only the support tint list
        // and mode are applied.
        if (typedArray.hasValue(StyleableIds.buttonBackground)) {
            applySupportBackgroundTint();
        } else {
            updateInternalBackground();
        }
        ViewPaddingCompat.setPaddingRelative(this.button, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
    }

    public void setShapeTint(int color) {
        if (getMaterialShapeDrawable() != null) {
            getMaterialShapeDrawable().setTint(color);
        }
    }

    public void applySupportBackgroundTint() {
        this.backgroundOverwritten = true;
        this.button.setSupportBackgroundTintList(this.backgroundTintList);
        this.button.setSupportBackgroundTintMode(this.tintMode);
    }

    public void setBackgroundTintList(ColorStateList colorStateList) {
        // Compares by reference, so an equal but distinct list still updates; without a background
        // only the field changes, and createBackground picks it up later.
        if (this.backgroundTintList != colorStateList) {
            this.backgroundTintList = colorStateList;
            if (getMaterialShapeDrawable() != null) {
                DrawableTint.setTintList(getMaterialShapeDrawable(), this.backgroundTintList);
            }
        }
    }

    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.tintMode != mode) {
            this.tintMode = mode;
            // A null mode is stored but not applied to the current drawable.
            if (getMaterialShapeDrawable() != null && this.tintMode != null) {
                DrawableTint.setTintMode(getMaterialShapeDrawable(), this.tintMode);
            }
        }
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setCornerRadius(int radius) {
        if (!this.cornerRadiusSet || this.cornerRadius != radius) {
            this.cornerRadius = radius;
            this.cornerRadiusSet = true;
            setShapeAppearance(this.shapeAppearance.withCornerSize(radius));
        }
    }

    public void setInsetBottom(int inset) {
        updateInsets(this.insetTop, inset);
    }

    public void setInsetTop(int inset) {
        updateInsets(inset, this.insetBottom);
    }

    public void setRippleColor(ColorStateList colorStateList) {
        if (this.rippleColor != colorStateList) {
            this.rippleColor = colorStateList;
            // Only a background of the matching ripple type is recoloured; otherwise the new
            // colour takes effect at the next createBackground.
            if (IS_LOLLIPOP && (this.button.getBackground() instanceof RippleDrawable)) {
                ((RippleDrawable) this.button.getBackground()).setColor(RippleColors.toRippleColor(colorStateList));
            } else if (!IS_LOLLIPOP && (this.button.getBackground() instanceof RippleMaskDrawable)) {
                ((RippleMaskDrawable) this.button.getBackground()).setTintList(RippleColors.toRippleColor(colorStateList));
            }
        }
    }

    public void setShapeAppearance(ShapeModel shapeModel) {
        this.shapeAppearance = shapeModel;
        setShapeAppearanceInternal(shapeModel);
    }

    public void setStrokeColor(ColorStateList colorStateList) {
        if (this.strokeColor != colorStateList) {
            this.strokeColor = colorStateList;
            updateStroke();
        }
    }

    public void setStrokeWidth(int width) {
        if (this.strokeWidth != width) {
            this.strokeWidth = width;
            updateStroke();
        }
    }

    /**
     * Each call makes fresh drawables from the current fields and replaces layers and rippleMask,
     * so later getters and setters act on this new set.
     */
    public final Drawable createBackground() {
        ShapedDrawable materialShapeDrawable = new ShapedDrawable(this.shapeAppearance);
        materialShapeDrawable.initWithContext(this.button.getContext());
        DrawableTint.setTintList(materialShapeDrawable, this.backgroundTintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableTint.setTintMode(materialShapeDrawable, mode);
        }
        materialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
        // A second drawable of the same shape, tinted 0 and given only a stroke tint: the checked
        // stroke colour when checked, else 0.
        ShapedDrawable strokeDrawable = new ShapedDrawable(this.shapeAppearance);
        strokeDrawable.setTint(0);
        float width = this.strokeWidth;
        int strokeTint = this.checked ? ThemeColors.getColor(this.button, ThemeAttrs.strokeCheckedColor) : 0;
        strokeDrawable.setStrokeTint(width, strokeTint);
        if (IS_LOLLIPOP) {
            ShapedDrawable maskDrawable = new ShapedDrawable(this.shapeAppearance);
            this.rippleMask = maskDrawable;
            // The mask gets a solid tint; the ripple uses it to bound where the ripple colour is
            // drawn.
            DrawableTint.setTint(maskDrawable, -1);
            // The nesting is RippleDrawable over InsetDrawable over the two-layer stack, with the
            // mask as the ripple's second layer; both layer getters depend on this exact order.
            this.layers = new RippleDrawable(RippleColors.toRippleColor(this.rippleColor), wrapInsets(new LayerDrawable(new Drawable[]{strokeDrawable, materialShapeDrawable})), this.rippleMask);
            return this.layers;
        }
        RippleMaskDrawable maskDrawable = new RippleMaskDrawable(this.shapeAppearance);
        this.rippleMask = maskDrawable;
        DrawableTint.setTintList(maskDrawable, RippleColors.toRippleColor(this.rippleColor));
        // Without RippleDrawable the mask becomes a third layer tinted with the ripple colour, and
        // the insets wrap the whole stack.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{strokeDrawable, materialShapeDrawable, this.rippleMask});
        this.layers = layerDrawable;
        return wrapInsets(layerDrawable);
    }

    static {
        IS_LOLLIPOP = true;
        IS_PRE_LOLLIPOP = false;
    }

    /**
     * Reapplies the stroke on every call, even when the state is unchanged, so the stroke-only
     * layer switches to or from the checked colour.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateStroke();
    }
}
