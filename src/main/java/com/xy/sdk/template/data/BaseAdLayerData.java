/*
 * Parses the JSON properties every layer shares into mostly final fields in one constructor pass,
 * then turns them into Android layout parameters. Type, action and border style are looked up
 * case-insensitively in their enums and are left null when nothing matches. Template units become
 * pixels only when params are built, through scaleValue, which reads responsive, the mutable
 * baseSize and the current screen width. createLinearLayoutParams also reads orientation, so these
 * mutable fields must be set before the params are created. Failures while parsing, including a
 * missing width or height, leave the constructor unchanged.
 */
package com.xy.sdk.template.data;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xy.sdk.IndexTable;
import com.xy.sdk.Logging;
import com.xy.sdk.VideoListener;
import com.xy.sdk.info.ScreenInfo;
import com.xy.sdk.template.TemplateContext;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 布局层数据的基类，从JSON中解析通用的类型、背景、行为、位置、尺寸、边框和边距等属性
 *
 * <pre>{@code
 * {
 *   "type": "container" | "text" | "image" | ...,
 *   // 背景数据，可选
 *   "background": {
 *    "base_color": "#FF0000",
 *    // 渐变的颜色，可选
 *    "fill": {}
 *   },
 *   // 行为
 *   "action": "...",
 *   "x_origin": "start" | "end" | "center",
 *   "x": 1,
 *   "y_origin": "start" | "end" | "center",
 *   "y": 2,
 *   "width": 3,
 *   "height": 4
 * }
 * }</pre>
 */
public abstract class BaseAdLayerData {
    /**
     * 类型
     */
    public final AdLayerType type;
    /**
     * 背景数据
     */
    public final JSONObject background;
    /**
     * 背景颜色值
     */
    public final String backgroundColor;
    /**
     * 背景的填充数据
     *
     * <pre>{@code
     * {
     *   "stops": [
     *     { "color": "#FF0000" },
     *     { "color": "#00FF00" },
     *     { "color": "#0000FF" }
     *   ]
     * }
     * }</pre>
     */
    public final JSONObject backgroundFill;
    /**
     * 行为
     */
    public final DetailViewTypes action;
    /**
     * 行为的参数JSON
     */
    public final JSONObject actionParams;
    /**
     * xOrigin
     */
    public final int xOrigin;
    /**
     * x
     */
    public final float x;
    /**
     * yOrigin
     */
    public final int yOrigin;
    /**
     * y
     */
    public final float y;
    /**
     * 数据中的<code>width</code>
     */
    public final float width;
    /**
     * 数据中的<code>height</code>
     */
    public final float height;
    /**
     * 数据中的<code>border_radius</code>
     */
    public final float borderRadius;
    /**
     * 数据中的<code>border_color</code>
     */
    public final String borderColor;
    /**
     * 数据中的<code>border_width</code>
     */
    public final float borderWidth;
    /**
     * 数据中的<code>border_style</code>，默认为solid
     */
    public final AdTemplate borderStyle;
    /**
     * 为true时尺寸按100换算，否则按baseSize换算
     */
    public final boolean responsive;
    /**
     * 框架的透明度，默认为1
     */
    public final float opacity;
    /**
     * 事件数据，其中：
     * <ul>
     * <li><code>on</code>: 代表事件</li>
     * <li><code>delay</code>: 延时触发</li>
     * <li><code>mutations</code>: 样式修改</li>
     * <li><code>animation</code>: 动画</li>
     * </ul>
     *
     * <pre>{@code
     * [
     *   {
     *    "at": "progress_80_percent",
     *    "on": "onProgress",
     *    "delay": 1000,
     *    "mutations": { "visibility": "hide" },
     *    "animation": {
     *      "name": "alpha_out",
     *      "timing": {
     *        "duration": 350
     *      },
     *      "opacity": 0
     *    }
     *   }
     * ]
     * }</pre>
     */
    public final JSONArray events;
    /**
     * 初始化框架时的可见性
     */
    public final String visibility;
    /**
     * 框架id
     */
    public final String id;
    /**
     * paddingLeft
     */
    public final float paddingLeft;
    /**
     * paddingRight
     */
    public final float paddingRight;
    /**
     * paddingTop
     */
    public final float paddingTop;
    /**
     * paddingBottom
     */
    public final float paddingBottom;
    /**
     * 是否为主素材
     */
    public final boolean isPrimaryMaterial;
    /**
     * 组件id
     */
    public final int componentId;
    /**
     * marginLeft
     */
    public final float marginLeft;
    /**
     * marginRight
     */
    public final float marginRight;
    /**
     * marginTop
     */
    public final float marginTop;
    /**
     * marginBottom
     */
    public final float marginBottom;
    /**
     * 子层级，数组形式
     *
     * <pre><code>{@code
     * "layers": [
     *   {
     *     "type": "image",
     *     ……
     *   },
     *   {
     *     "type": "text",
     *     ……
     *   }
     * ]
     * }</code></pre>
     */
    public final JSONArray layers;
    /**
     * justifyContent
     */
    public final int justifyContent;
    /**
     * alignItems
     */
    public final int alignItems;
    /**
     * flex_grow，没有时取linear_weight
     */
    public final float flexGrow;
    /**
     * 框架对应的View要使用的类型
     */
    public Class viewClass;
    /**
     * 文字内容
     */
    public String text;
    public String label;
    public Map attributes;
    public boolean enabled;

    /**
     * 非responsive时尺寸换算的基准
     */
    public float baseSize = 360;
    /**
     * 所在线性布局的方向
     */
    public int orientation = LinearLayout.HORIZONTAL;
    public VideoListener videoListener;
    /**
     * The tag is built from the runtime subclass name, so each layer type logs under its own tag.
     * Field initializers run before the constructor body, so the tag is ready for the first log
     * line.
     */
    public final String logTag = "xy_".concat(getClass().getSimpleName());
    public TemplateContext template;

    public BaseAdLayerData(JSONObject data) {
        try {
            Logging.dDebug(logTag, () -> "BaseAdLayerData: " + data);

            {
                // Upper-casing does not affect the match, since the comparison ignores case. An
                // unknown or missing type leaves type null.
                String tmpType = data.optString("type").toUpperCase();
                AdLayerType result = null;

                if (tmpType != null) {
                    for (AdLayerType type : AdLayerType.values()) {
                        if (type.name.equalsIgnoreCase(tmpType)) {
                            result = type;
                            break;
                        }
                    }
                }

                type = result;
            }
            // When background is absent or not an object, it is null, and the color and fill are
            // null too.
            this.background = data.optJSONObject("background");
            if (background != null) {
                this.backgroundColor = background.optString("base_color");
                // fill is read only when background has at least one key. base_color becomes an
                // empty string when absent.
                this.backgroundFill = background.length() > 0 ? background.optJSONObject("fill") : null;
            } else {
                this.backgroundColor = null;
                this.backgroundFill = null;
            }
            {
                // An action with no matching DetailViewTypes name leaves action null.
                String tmpAction = data.optString("action", "").toLowerCase();
                DetailViewTypes result = null;

                if (tmpAction != null) {
                    for (DetailViewTypes t : DetailViewTypes.values()) {
                        if (t.name.equalsIgnoreCase(tmpAction)) {
                            result = t;
                            break;
                        }
                    }
                }

                this.action = result;
            }
            this.actionParams = data.optJSONObject("action_params");
            // Missing origins default to start, and an unrecognised word parses to 0.
            this.xOrigin = AlignmentParser.parseAlignment(data.optString("x_origin", "start"));
            this.x = (float) data.optDouble("x", 0);
            this.yOrigin = AlignmentParser.parseAlignment(data.optString("y_origin", "start"));
            this.y = (float) data.optDouble("y", 0);
            // width and height are the only required keys: getDouble throws JSONException when
            // either is missing or not a number. Negative values are kept, and the layout methods
            // pass them through unscaled.
            this.width = (float) data.getDouble("width");
            this.height = (float) data.getDouble("height");

            this.borderRadius = (float) data.optDouble("border_radius", 0);
            this.borderColor = data.optString("border_color", "#ffffffff");
            this.borderWidth = (float) data.optDouble("border_width", 0);
            {
                // A missing style defaults to solid, and a name with no AdTemplate match leaves
                // borderStyle null.
                String tmpStyle = data.optString("border_style", "solid");

                AdTemplate result = null;
                if (tmpStyle != null) {
                    for (AdTemplate style : AdTemplate.values()) {
                        if (style.name.equalsIgnoreCase(tmpStyle)) {
                            result = style;
                            break;
                        }
                    }
                }

                this.borderStyle = result;
            }
            this.responsive = data.optBoolean("responsive", false);
            this.opacity = (float) data.optDouble("opacity", 1);
            // events and layers are kept as raw arrays and are null when the key is absent or not
            // an array.
            this.events = data.optJSONArray("events");
            // visibility and id become empty strings when absent.
            this.visibility = data.optString("visibility");
            this.id = data.optString("id");
            // padding is the fallback for each side: with padding 8 and padding_left 4, left is 4
            // and the other three are 8. The value is first narrowed to float, so it carries float
            // precision.
            double tmp = (float) data.optDouble("padding", 0);
            double defaultPadding = tmp;
            this.paddingLeft = (float) data.optDouble("padding_left", defaultPadding);
            this.paddingRight = (float) data.optDouble("padding_right", defaultPadding);
            this.paddingTop = (float) data.optDouble("padding_top", defaultPadding);
            this.paddingBottom = (float) data.optDouble("padding_bottom", defaultPadding);
            this.isPrimaryMaterial = data.optBoolean("is_primary_material", false);
            this.componentId = data.optInt("component_id", 0);
            // margin works the same way as padding. Negative margins are kept here and are clamped
            // to 0 only when layout params are built.
            double tmp2 = (float) data.optDouble("margin", 0);
            double defaultMargin = tmp2;
            this.marginLeft = (float) data.optDouble("margin_left", defaultMargin);
            this.marginRight = (float) data.optDouble("margin_right", defaultMargin);
            this.marginTop = (float) data.optDouble("margin_top", defaultMargin);
            this.marginBottom = (float) data.optDouble("margin_bottom", defaultMargin);
            this.layers = data.optJSONArray("layers");

            this.justifyContent = AlignmentParser.parseAlignment(data.optString("justify_content", "start"));
            this.alignItems = AlignmentParser.parseAlignment(data.optString("align_items", "start"));
            // flex_grow wins whenever the key exists, even if linear_weight is also set, and a
            // non-numeric flex_grow reads as 0. Negative weights clamp to 0, which the linear
            // params treat as no weight.
            if (data.has("flex_grow")) {
                this.flexGrow = Math.max(0f, (float) data.optDouble("flex_grow", 0));
            } else {
                this.flexGrow = Math.max(0f, (float) data.optDouble("linear_weight", 0));
            }
        } catch (Throwable thrown) {
            // 缺少width/height时的JSONException原样抛出
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sizes a child of a FrameLayout. Non-negative width and height are scaled; negative ones pass
     * as-is, so -1 and -2 reach the params as MATCH_PARENT and WRAP_CONTENT. Example: width 180,
     * screen width 1080 px, baseSize 360 gives 180*1080/360 = 540.
     */
    public final FrameLayout.LayoutParams createFrameLayoutParams() {
        int width = Math.round(this.width),
                height = Math.round(this.height);

        if (this.width >= 0) {
            width = Math.round(scaleValue(this.width));
        }
        if (this.height >= 0) {
            height = Math.round(scaleValue(this.height));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // Horizontal gravity is assigned and vertical gravity is OR-ed on, so the two combine; an
        // END horizontal with a TOP vertical, for example, gives END | TOP.
        switch (IndexTable.toIndex(xOrigin)) {
            case 1:
                params.gravity = Gravity.END;
                break;
            case 2:
                params.gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 0:
                params.gravity = Gravity.START;
        }
        switch (IndexTable.toIndex(yOrigin)) {
            case 2:
                params.gravity |= Gravity.CENTER_VERTICAL;
                break;
            case 1:
                params.gravity |= Gravity.BOTTOM;
                break;
            case 0:
                params.gravity |= Gravity.TOP;
        }
        // Negative margins are clamped to 0 before scaling. For example, marginLeft -5 gives 0,
        // while marginLeft 10 at 1080 px and baseSize 360 gives 30.
        params.leftMargin = Math.round(scaleValue(Math.max(marginLeft, 0)));
        params.rightMargin = Math.round(scaleValue(Math.max(marginRight, 0)));
        params.topMargin = Math.round(scaleValue(Math.max(marginTop, 0)));
        params.bottomMargin = Math.round(scaleValue(Math.max(marginBottom, 0)));
        Logging.dDebug(logTag, () -> "layoutLayer params: " + params.gravity + ", w=" + params.width + ", h=" + params.height);
        return params;
    }

    /**
     * Three forms are accepted. Any string containing # goes to Color.parseColor, which throws
     * IllegalArgumentException when it cannot parse it. Six hex digits give an opaque RGB color,
     * and eight are read as AARRGGBB, so 80FF0000 is red at alpha 128. Null, empty and other
     * lengths return defaultColor, and non-hex digits throw NumberFormatException.
     */
    public static int parseColor(int defaultColor, String color) {
        if (color != null && !color.isEmpty()) {
            if (color.contains("#")) {
                return Color.parseColor(color);
            }
            if (color.length() == 6) {
                return Color.rgb(Integer.parseInt(color.substring(0, 2), 16),
                        Integer.parseInt(color.substring(2, 4), 16),
                        Integer.parseInt(color.substring(4, 6), 16));
            }
            if (color.length() == 8) {
                return Color.argb(Integer.parseInt(color.substring(0, 2), 16),
                        Integer.parseInt(color.substring(2, 4), 16),
                        Integer.parseInt(color.substring(4, 6), 16),
                        Integer.parseInt(color.substring(6, 8), 16));
            }
        }
        return defaultColor;
    }

    /**
     * Returns null when there is no fill or when stops or a stop's color is missing, an empty
     * array for zero stops, and otherwise one color per stop in order. Colors go straight to
     * Color.parseColor, so each needs a form it accepts, such as #RRGGBB; a bad value throws
     * IllegalArgumentException, which is not caught here.
     */
    public final int[] parseGradientStops() {
        if (backgroundFill == null) {
            return null;
        }
        try {
            JSONArray stops = backgroundFill.getJSONArray("stops");
            if (stops.length() == 0) {
                return new int[0];
            }
            int[] ret = new int[stops.length()];
            for (int i = 0; i < stops.length(); i++) {
                ret[i] = Color.parseColor(stops.getJSONObject(i).getString("color"));
            }
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Applies the same scaling and margin clamping as the FrameLayout version, plus a weight and a
     * gravity taken from justifyContent and alignItems.
     */
    public final LinearLayout.LayoutParams createLinearLayoutParams() {
        int layoutWidth = Math.round(width),
                layoutHeight = Math.round(height);

        if (width >= 0) {
            layoutWidth = Math.round(scaleValue(width));
        }
        if (height >= 0) {
            layoutHeight = Math.round(scaleValue(height));
        }
        // A weighted child gets 0 along the layout's orientation when that size is negative, such
        // as -1 or -2, so the weight shares out the space. For example, horizontal with width -2
        // and flexGrow 1 gives width 0 and weight 1. The cross-axis size is left as is.
        if (flexGrow > 0) {
            if (orientation == LinearLayout.HORIZONTAL) {
                if (layoutWidth < 0) {
                    layoutWidth = 0;
                }
            } else {
                if (layoutHeight < 0) {
                    layoutHeight = 0;
                }
            }
        }

        // The weight constructor is used only when flexGrow is positive, so a zero weight leaves
        // the default params.
        LinearLayout.LayoutParams params = flexGrow > 0 ?
                new LinearLayout.LayoutParams(layoutWidth, layoutHeight, flexGrow)
                : new LinearLayout.LayoutParams(layoutWidth, layoutHeight);

        switch (IndexTable.toIndex(justifyContent)) {
            case 1:
                params.gravity = Gravity.END;
                break;
            case 2:
                params.gravity = Gravity.CENTER_HORIZONTAL;
                break;
            case 0:
                params.gravity = Gravity.START;
        }
        // alignItems adds vertical bits to the horizontal gravity set from justifyContent.
        switch (IndexTable.toIndex(alignItems)) {
            case 1:
                params.gravity |= Gravity.BOTTOM;
                // falls through
            case 2:
                params.gravity |= Gravity.CENTER_VERTICAL;
                break;
            case 0:
                params.gravity |= Gravity.TOP;
        }

        params.leftMargin = Math.round(scaleValue(Math.max(marginLeft, 0)));
        params.rightMargin = Math.round(scaleValue(Math.max(marginRight, 0)));
        params.topMargin = Math.round(scaleValue(Math.max(marginTop, 0)));
        params.bottomMargin = Math.round(scaleValue(Math.max(marginBottom, 0)));
        Logging.dDebug(logTag, () -> "linearLayer params: " + params.gravity + ", w=" + params.width + ", h=" + params.height);
        return params;
    }

    /**
     * Converts template units to pixels of the screen width at call time, so later changes to
     * baseSize or the width apply. Example with a width of 1080 px and input 90: responsive gives
     * 90*1080/100 = 972, otherwise 90*1080/360 = 270.
     */
    public final float scaleValue(float input) {
        return responsive ?
                (input * ScreenInfo.widthPixels) / 100f
                : (input * ScreenInfo.widthPixels) / baseSize;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping or declaring it: T is inferred as
     * RuntimeException at the call site and the unchecked cast is erased, so the original
     * exception reaches the caller. The RuntimeException return type lets callers write throw
     * sneakyThrow(...), which tells the compiler the catch block never completes, so the final
     * fields need no assignment there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
