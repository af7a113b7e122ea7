/*
 * Binds a two-day weather panel for today and tomorrow. Each day has a card layout, city name,
 * wind direction and level, air-quality and AQI texts, a sky icon, a play icon and a 24-hour item
 * view. mapBindings fills 22 slots from sViewsWithIds; slot 0 is the root LinearLayout and slot 1
 * an included custom bar. The long constructor passes the other slots to the FragmentVoiceBinding
 * parent in today/tomorrow pairs. No variables exist, and executeBindings only clears the flags
 * that invalidateAll sets.
 */
package cn.garsano.android.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garsano.android.weather.common.widget.Hour24ItemView;
import cn.garsano.weather.sy.R;

public class FragmentVoiceBindingImpl extends FragmentVoiceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view id
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 hold today's views and slots 12 to 21 tomorrow's, so each tomorrow slot is
        // its today slot plus 10; for example, clToday is 3 and clTomorrow is 13.
        sViewsWithIds.put(R.id.tvToday, 2);
        sViewsWithIds.put(R.id.clToday, 3);
        sViewsWithIds.put(R.id.tvCityNameToday, 4);
        sViewsWithIds.put(R.id.tvWindDirectionToday, 5);
        sViewsWithIds.put(R.id.tvWindLevelToday, 6);
        sViewsWithIds.put(R.id.tvAirQualityToday, 7);
        sViewsWithIds.put(R.id.tvAqiToday, 8);
        sViewsWithIds.put(R.id.ivSkyConToday, 9);
        sViewsWithIds.put(R.id.ivPlayToday, 10);
        sViewsWithIds.put(R.id.today24View, 11);
        sViewsWithIds.put(R.id.tvTomorrow, 12);
        sViewsWithIds.put(R.id.clTomorrow, 13);
        sViewsWithIds.put(R.id.tvCityNameTomorrow, 14);
        sViewsWithIds.put(R.id.tvWindDirectionTomorrow, 15);
        sViewsWithIds.put(R.id.tvWindLevelTomorrow, 16);
        sViewsWithIds.put(R.id.tvAirQualityTomorrow, 17);
        sViewsWithIds.put(R.id.tvAqiTomorrow, 18);
        sViewsWithIds.put(R.id.ivSkyConTomorrow, 19);
        sViewsWithIds.put(R.id.ivPlayTomorrow, 20);
        sViewsWithIds.put(R.id.tomorrow24View, 21);
    }
    /**
     * Included bar binding from slot 1; it is null when the layout has no view there.
     */
    public final CustomBarBinding mboundView1;
    public final LinearLayout mboundView0;

    public FragmentVoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots, for indices 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in today-then-tomorrow pairs: slots 3 and 13 are the two ConstraintLayouts,
        // 10 and 20 the play icons, 9 and 19 the sky icons, and 11 and 21 the Hour24ItemViews; the
        // text pairs follow.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[20]
            , (ImageView) bindings[9]
            , (ImageView) bindings[19]
            , (Hour24ItemView) bindings[11]
            , (Hour24ItemView) bindings[21]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            );
        this.mboundView1 = (bindings[1] != null) ? CustomBarBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 must hold the root LinearLayout, because its tag is cleared at once.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
