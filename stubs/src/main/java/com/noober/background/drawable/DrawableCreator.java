// Stand-in for DrawableCreator of BackgroundLibrary (com.noober.background): builds real GradientDrawables in code.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {

    public static class Builder {
        private float cornersRadius = -1;
        private float cornersBottomLeftRadius;
        private float cornersBottomRightRadius;
        private float cornersTopLeftRadius;
        private float cornersTopRightRadius;
        private int gradientAngle = -1;
        private int[] gradientColors;
        private Integer solidColor;
        private Integer pressedSolidColor;
        private Integer unPressedSolidColor;
        private float strokeWidth = -1;
        private int strokeColor;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setCornersRadius(float cornersBottomLeftRadius, float cornersBottomRightRadius,
                                        float cornersTopLeftRadius, float cornersTopRightRadius) {
            this.cornersRadius = -1;
            this.cornersBottomLeftRadius = cornersBottomLeftRadius;
            this.cornersBottomRightRadius = cornersBottomRightRadius;
            this.cornersTopLeftRadius = cornersTopLeftRadius;
            this.cornersTopRightRadius = cornersTopRightRadius;
            return this;
        }

        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setPressedSolidColor(int pressedSolidColor, int unPressedSolidColor) {
            this.pressedSolidColor = pressedSolidColor;
            this.unPressedSolidColor = unPressedSolidColor;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Drawable build() {
            if (pressedSolidColor != null) {
                StateListDrawable states = new StateListDrawable();
                GradientDrawable pressed = shape();
                pressed.setColor(pressedSolidColor);
                states.addState(new int[]{android.R.attr.state_pressed}, pressed);
                GradientDrawable normal = shape();
                normal.setColor(unPressedSolidColor);
                states.addState(new int[]{}, normal);
                return states;
            }
            return shape();
        }

        private GradientDrawable shape() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (cornersRadius >= 0) {
                drawable.setCornerRadius(cornersRadius);
            } else {
                drawable.setCornerRadii(new float[]{
                        cornersTopLeftRadius, cornersTopLeftRadius,
                        cornersTopRightRadius, cornersTopRightRadius,
                        cornersBottomRightRadius, cornersBottomRightRadius,
                        cornersBottomLeftRadius, cornersBottomLeftRadius});
            }
            if (gradientColors != null) {
                drawable.setColors(gradientColors);
                drawable.setOrientation(orientation(gradientAngle == -1 ? 0 : gradientAngle));
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth >= 0) {
                drawable.setStroke((int) strokeWidth, strokeColor);
            }
            return drawable;
        }

        // Angles as in a <gradient android:angle>: 0 left to right, counter-clockwise in steps of 45.
        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45:
                    return GradientDrawable.Orientation.BL_TR;
                case 90:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135:
                    return GradientDrawable.Orientation.BR_TL;
                case 180:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225:
                    return GradientDrawable.Orientation.TR_BL;
                case 270:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
