/*
 * Turns layout resource ids and root-view tags into generated binding objects for Android data
 * binding, and maps binding variable ids to their names. A call to getDataBinder first converts
 * the R.layout id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag equals the expected "layout/<name>_0" string before building the matching
 * binding class. getLayoutId goes the other way, from tag to R.layout id, through
 * InnerLayoutIdLookup. All the lookup tables are filled in static initializers when their classes
 * load and are only read afterward.
 */
package cn.garsano.android.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garsano.android.weather.databinding.ActivityMainAppBindingImpl;
import cn.garsano.android.weather.databinding.ActivityMainBindingImpl;
import cn.garsano.android.weather.databinding.ActivitySplashBindingImpl;
import cn.garsano.android.weather.databinding.FragmentDailyDetailBindingImpl;
import cn.garsano.android.weather.databinding.FragmentDailyDetailNewBindingImpl;
import cn.garsano.android.weather.databinding.FragmentListBindingImpl;
import cn.garsano.android.weather.databinding.FragmentQuickAddCityBindingImpl;
import cn.garsano.android.weather.databinding.FragmentVoiceBindingImpl;
import cn.garsano.android.weather.databinding.FragmentWeatherBindingImpl;
import cn.garsano.android.weather.databinding.FragmentWeatherDetailBindingImpl;
import cn.garsano.android.weather.databinding.HomeCityFragmentBindingImpl;
import cn.garsano.android.weather.databinding.HomeDetailFragmentOldBindingImpl;
import cn.garsano.android.weather.databinding.HomeFragmentBindingImpl;
import cn.garsano.android.weather.databinding.LayoutContainerBindingImpl;
import cn.garsano.android.weather.databinding.LayoutCurrentPlaceDetailBindingImpl;
import cn.garsano.android.weather.databinding.LayoutFlipperDetailBindingImpl;
import cn.garsano.android.weather.databinding.LifeIndexDetailFragmentBindingImpl;
import cn.garsano.android.weather.databinding.NewsPageFragmentBindingImpl;
import cn.garsano.android.weather.databinding.SearchPlaceFragmentBindingImpl;
import cn.garsano.android.weather.databinding.WebFragmentBindingImpl;
import cn.garsano.weather.sy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 20 layouts listed here shows up three times: once in INTERNAL_LAYOUT_ID_LOOKUP, once
 * as a switch case in getDataBinder, and once in InnerLayoutIdLookup. A layout added to one of
 * these and not the others will resolve in one direction but not the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids only need to be distinct and greater than zero. Zero is what
   * SparseIntArray.get returns for an unknown key, and getDataBinder treats zero as "not a layout
   * of this mapper".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMAINAPP = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_FRAGMENTDAILYDETAIL = 5;

  private static final int LAYOUT_FRAGMENTDAILYDETAILNEW = 6;

  private static final int LAYOUT_FRAGMENTLIST = 7;

  private static final int LAYOUT_FRAGMENTQUICKADDCITY = 8;

  private static final int LAYOUT_FRAGMENTVOICE = 9;

  private static final int LAYOUT_FRAGMENTWEATHER = 10;

  private static final int LAYOUT_FRAGMENTWEATHERDETAIL = 11;

  private static final int LAYOUT_HOMECITYFRAGMENT = 12;

  private static final int LAYOUT_HOMEDETAILFRAGMENTOLD = 13;

  private static final int LAYOUT_HOMEFRAGMENT = 14;

  private static final int LAYOUT_LAYOUTCONTAINER = 15;

  private static final int LAYOUT_LAYOUTCURRENTPLACEDETAIL = 16;

  private static final int LAYOUT_LAYOUTFLIPPERDETAIL = 17;

  private static final int LAYOUT_LIFEINDEXDETAILFRAGMENT = 18;

  private static final int LAYOUT_NEWSPAGEFRAGMENT = 19;

  private static final int LAYOUT_SEARCHPLACEFRAGMENT = 20;

  private static final int LAYOUT_WEBFRAGMENT = 21;

  /**
   * Sized for the 20 entries below. It only converts R.layout ids into the small internal ids the
   * switch cases use.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Runs once when the class loads, so the table is filled before any getDataBinder call reads
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_app, LAYOUT_ACTIVITYMAINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_detail, LAYOUT_FRAGMENTDAILYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_detail_new, LAYOUT_FRAGMENTDAILYDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_add_city, LAYOUT_FRAGMENTQUICKADDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice, LAYOUT_FRAGMENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_detail, LAYOUT_FRAGMENTWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_city_fragment, LAYOUT_HOMECITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_detail_fragment_old, LAYOUT_HOMEDETAILFRAGMENTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_container, LAYOUT_LAYOUTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_place_detail, LAYOUT_LAYOUTCURRENTPLACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flipper_detail, LAYOUT_LAYOUTFLIPPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.life_index_detail_fragment, LAYOUT_LIFEINDEXDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_page_fragment, LAYOUT_NEWSPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_place_fragment, LAYOUT_SEARCHPLACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_fragment, LAYOUT_WEBFRAGMENT);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when the layout is
   * not one of this mapper's layouts, and throws when the view's tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_list gives 7 (LAYOUT_FRAGMENTLIST). A resource id that was
    // never put into the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When the id is unknown, the method goes straight to the final return null without reading
    // the tag. So an untagged view only triggers an exception for the 20 layouts listed here.
    if(localizedLayoutId > 0) {
      // The tag is what confirms that this view really was inflated from the requested layout. The
      // switch below compares it against one exact string per layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. A case therefore never falls through to
      // the return null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The comparison is an exact string match. For fragment_list, the tag
          // "layout/fragment_list_0" builds FragmentListBindingImpl, while
          // "layout/fragment_list_1" or any other string fails. The constant is placed first, so
          // the check never calls equals on the tag itself.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Reached when the layout id is known but the view carries some other non-null tag. The
          // received tag goes into the message so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINAPP: {
          if ("layout/activity_main_app_0".equals(tag)) {
            return new ActivityMainAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYDETAIL: {
          if ("layout/fragment_daily_detail_0".equals(tag)) {
            return new FragmentDailyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYDETAILNEW: {
          if ("layout/fragment_daily_detail_new_0".equals(tag)) {
            return new FragmentDailyDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKADDCITY: {
          if ("layout/fragment_quick_add_city_0".equals(tag)) {
            return new FragmentQuickAddCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_add_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICE: {
          if ("layout/fragment_voice_0".equals(tag)) {
            return new FragmentVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERDETAIL: {
          if ("layout/fragment_weather_detail_0".equals(tag)) {
            return new FragmentWeatherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECITYFRAGMENT: {
          if ("layout/home_city_fragment_0".equals(tag)) {
            return new HomeCityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_city_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDETAILFRAGMENTOLD: {
          if ("layout/home_detail_fragment_old_0".equals(tag)) {
            return new HomeDetailFragmentOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_detail_fragment_old is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTAINER: {
          if ("layout/layout_container_0".equals(tag)) {
            return new LayoutContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCURRENTPLACEDETAIL: {
          if ("layout/layout_current_place_detail_0".equals(tag)) {
            return new LayoutCurrentPlaceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_current_place_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLIPPERDETAIL: {
          if ("layout/layout_flipper_detail_0".equals(tag)) {
            return new LayoutFlipperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flipper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LIFEINDEXDETAILFRAGMENT: {
          if ("layout/life_index_detail_fragment_0".equals(tag)) {
            return new LifeIndexDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for life_index_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSPAGEFRAGMENT: {
          if ("layout/news_page_fragment_0".equals(tag)) {
            return new NewsPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPLACEFRAGMENT: {
          if ("layout/search_place_fragment_0".equals(tag)) {
            return new SearchPlaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_place_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBFRAGMENT: {
          if ("layout/web_fragment_0".equals(tag)) {
            return new WebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts whose root inflates to several views. It returns null for every input.
   * Along the way it throws a RuntimeException only if the layout is known and the first view has
   * no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so it cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view variant, so the same 20 layouts pass the
    // greater-than-zero check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Any later views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so every known layout falls out of it and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. Both a null tag and an unrecognised
   * tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before the HashMap lookup, so a null tag never reaches sKeys.get.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. That null is caught on the next line before
    // unboxing, so an unknown tag yields 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Ids other than 0, 1 and 2 return null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list holding the base adapters mapper from the data binding
   * library. That lets its ids and names be resolved alongside the ones in this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds no instances and is only used through its static table. convertBrIdToString reads it
   * directly by id.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the "_all" entry. Ids 1 and 2 name the two view-model variables used by the
      // layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "dailyDetailVm");
      sKeys.put(2, "homeDetailViewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Each string here is the same string the
   * matching switch case compares against, paired with its R.layout id.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Sized for the 20 tags below. Each tag maps to exactly one layout, so a duplicated key would
     * silently replace the earlier entry.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key follows the pattern "layout/" plus the layout name plus "_0". That is the same
      // form the single-view getDataBinder requires on the root view.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_app_0", R.layout.activity_main_app);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_daily_detail_0", R.layout.fragment_daily_detail);
      sKeys.put("layout/fragment_daily_detail_new_0", R.layout.fragment_daily_detail_new);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_quick_add_city_0", R.layout.fragment_quick_add_city);
      sKeys.put("layout/fragment_voice_0", R.layout.fragment_voice);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_detail_0", R.layout.fragment_weather_detail);
      sKeys.put("layout/home_city_fragment_0", R.layout.home_city_fragment);
      sKeys.put("layout/home_detail_fragment_old_0", R.layout.home_detail_fragment_old);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/layout_container_0", R.layout.layout_container);
      sKeys.put("layout/layout_current_place_detail_0", R.layout.layout_current_place_detail);
      sKeys.put("layout/layout_flipper_detail_0", R.layout.layout_flipper_detail);
      sKeys.put("layout/life_index_detail_fragment_0", R.layout.life_index_detail_fragment);
      sKeys.put("layout/news_page_fragment_0", R.layout.news_page_fragment);
      sKeys.put("layout/search_place_fragment_0", R.layout.search_place_fragment);
      sKeys.put("layout/web_fragment_0", R.layout.web_fragment);
    }
  }
}
