/*
 * Resolves data binding objects for this module's layouts by turning an inflated view's layout
 * resource id and root tag into the matching binding class. A static SparseIntArray maps each
 * R.layout id to a small local id from 1 to 28. getDataBinder switches on that local id, checks
 * the view's tag string, then constructs the binding. getLayoutId runs the reverse path, from a
 * tag string back to an R.layout id, through a HashMap in a nested holder class, and
 * convertBrIdToString maps binding variable ids to names through another holder.
 * collectDependencies hands back three further mappers for layouts and variables outside these
 * tables.
 */
package com.cyrotor.ceh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.databinding.ActvtEyesResultWebBindingImpl;
import com.cyrotor.ceh.databinding.ActvtGuideBindingImpl;
import com.cyrotor.ceh.databinding.ActvtLinkBleBindingImpl;
import com.cyrotor.ceh.databinding.ActvtLinkIpBindingImpl;
import com.cyrotor.ceh.databinding.ActvtLinkWsrmkBindingImpl;
import com.cyrotor.ceh.databinding.ActvtLoginBindingImpl;
import com.cyrotor.ceh.databinding.ActvtMainBindingImpl;
import com.cyrotor.ceh.databinding.ActvtRefractionBindingImpl;
import com.cyrotor.ceh.databinding.ActvtScanBindingImpl;
import com.cyrotor.ceh.databinding.ActvtScreeningProgressBindingImpl;
import com.cyrotor.ceh.databinding.ActvtSettingBindingImpl;
import com.cyrotor.ceh.databinding.ActvtSettingVisBindingImpl;
import com.cyrotor.ceh.databinding.ActvtSlctScnBindingImpl;
import com.cyrotor.ceh.databinding.ActvtVisualResultBindingImpl;
import com.cyrotor.ceh.databinding.FrgmtHomeBindingImpl;
import com.cyrotor.ceh.databinding.FrgmtMeBindingImpl;
import com.cyrotor.ceh.databinding.ItemGradeProgressBindingImpl;
import com.cyrotor.ceh.databinding.ItemGradeProgressBottomBindingImpl;
import com.cyrotor.ceh.databinding.ItemGradeProgressHeadBindingImpl;
import com.cyrotor.ceh.databinding.ItemGradeProgressOneBindingImpl;
import com.cyrotor.ceh.databinding.ItemGradeProgressTopBindingImpl;
import com.cyrotor.ceh.databinding.ItemRvHeadMine1BindingImpl;
import com.cyrotor.ceh.databinding.ItemRvHeadMine2BindingImpl;
import com.cyrotor.ceh.databinding.ItemScaBindingImpl;
import com.cyrotor.ceh.databinding.ItemScaHeaderBindingImpl;
import com.cyrotor.ceh.databinding.ItemStdDataBindingImpl;
import com.cyrotor.ceh.databinding.ItemStdDataMineBindingImpl;
import com.cyrotor.ceh.databinding.ItemStdDataTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All shared state is static: the lookup table here and the two in the nested holders are filled
 * once at class initialization and only read afterwards, so instances carry no fields and any
 * number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 28 with no gaps and start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 must stay free to mean the layout is not one of these. A new
   * layout needs the next unused number here.
   */
  private static final int LAYOUT_ACTVTEYESRESULTWEB = 1;

  private static final int LAYOUT_ACTVTGUIDE = 2;

  private static final int LAYOUT_ACTVTLINKBLE = 3;

  private static final int LAYOUT_ACTVTLINKIP = 4;

  private static final int LAYOUT_ACTVTLINKWSRMK = 5;

  private static final int LAYOUT_ACTVTLOGIN = 6;

  private static final int LAYOUT_ACTVTMAIN = 7;

  private static final int LAYOUT_ACTVTREFRACTION = 8;

  private static final int LAYOUT_ACTVTSCAN = 9;

  private static final int LAYOUT_ACTVTSCREENINGPROGRESS = 10;

  private static final int LAYOUT_ACTVTSETTING = 11;

  private static final int LAYOUT_ACTVTSETTINGVIS = 12;

  private static final int LAYOUT_ACTVTSLCTSCN = 13;

  private static final int LAYOUT_ACTVTVISUALRESULT = 14;

  private static final int LAYOUT_FRGMTHOME = 15;

  private static final int LAYOUT_FRGMTME = 16;

  private static final int LAYOUT_ITEMGRADEPROGRESS = 17;

  private static final int LAYOUT_ITEMGRADEPROGRESSBOTTOM = 18;

  private static final int LAYOUT_ITEMGRADEPROGRESSHEAD = 19;

  private static final int LAYOUT_ITEMGRADEPROGRESSONE = 20;

  private static final int LAYOUT_ITEMGRADEPROGRESSTOP = 21;

  private static final int LAYOUT_ITEMRVHEADMINE1 = 22;

  private static final int LAYOUT_ITEMRVHEADMINE2 = 23;

  private static final int LAYOUT_ITEMSCA = 24;

  private static final int LAYOUT_ITEMSCAHEADER = 25;

  private static final int LAYOUT_ITEMSTDDATA = 26;

  private static final int LAYOUT_ITEMSTDDATAMINE = 27;

  private static final int LAYOUT_ITEMSTDDATATWO = 28;

  /**
   * Maps R.layout resource ids to the local ids above; the initial capacity of 28 matches the 28
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each layout must appear in three places kept in step: this table, a case in getDataBinder
    // with the same tag string, and InnerLayoutIdLookup. A layout missing here makes getDataBinder
    // return null even when its tag is correct, because the lookup yields 0 and the switch is
    // skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_eyes_result_web, LAYOUT_ACTVTEYESRESULTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_guide, LAYOUT_ACTVTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_link_ble, LAYOUT_ACTVTLINKBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_link_ip, LAYOUT_ACTVTLINKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_link_wsrmk, LAYOUT_ACTVTLINKWSRMK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_login, LAYOUT_ACTVTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_main, LAYOUT_ACTVTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_refraction, LAYOUT_ACTVTREFRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_scan, LAYOUT_ACTVTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_screening_progress, LAYOUT_ACTVTSCREENINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_setting, LAYOUT_ACTVTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_setting_vis, LAYOUT_ACTVTSETTINGVIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_slct_scn, LAYOUT_ACTVTSLCTSCN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvt_visual_result, LAYOUT_ACTVTVISUALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgmt_home, LAYOUT_FRGMTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgmt_me, LAYOUT_FRGMTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress, LAYOUT_ITEMGRADEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress_bottom, LAYOUT_ITEMGRADEPROGRESSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress_head, LAYOUT_ITEMGRADEPROGRESSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress_one, LAYOUT_ITEMGRADEPROGRESSONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_progress_top, LAYOUT_ITEMGRADEPROGRESSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_head_mine_1, LAYOUT_ITEMRVHEADMINE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_head_mine_2, LAYOUT_ITEMRVHEADMINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sca, LAYOUT_ITEMSCA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sca_header, LAYOUT_ITEMSCAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_std_data, LAYOUT_ITEMSTDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_std_data_mine, LAYOUT_ITEMSTDDATAMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_std_data_two, LAYOUT_ITEMSTDDATATWO);
  }

  /**
   * Resolves a binding for a single-root layout. The view's tag must be non-null and equal the
   * string for that layout, or a RuntimeException or IllegalArgumentException is thrown. Layouts
   * not in the table return null without the view being read at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, which skips the tag check and the switch and leads to the
    // null at the end, so a caller can try another mapper such as those from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this table, so a tagless view
      // from some other layout does not throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: compare the tag with a fixed "layout/<name>_0" string
        // and build that layout's binding, or throw with the received tag in the message. The
        // literal is the receiver of equals, so a tag that is not a String simply fails the match
        // instead of causing a cast error.
        case  LAYOUT_ACTVTEYESRESULTWEB: {
          if ("layout/actvt_eyes_result_web_0".equals(tag)) {
            return new ActvtEyesResultWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_eyes_result_web is invalid. Received: " + tag);
        }
        // Worked case: for R.layout.actvt_guide the lookup gives 2, so control reaches here and
        // returns a new ActvtGuideBindingImpl only when the tag is exactly "layout/actvt_guide_0".
        // The same view tagged "layout/actvt_login_0" throws IllegalArgumentException naming
        // actvt_guide and echoing that tag.
        case  LAYOUT_ACTVTGUIDE: {
          if ("layout/actvt_guide_0".equals(tag)) {
            return new ActvtGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTLINKBLE: {
          if ("layout/actvt_link_ble_0".equals(tag)) {
            return new ActvtLinkBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_link_ble is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTLINKIP: {
          if ("layout/actvt_link_ip_0".equals(tag)) {
            return new ActvtLinkIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_link_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTLINKWSRMK: {
          if ("layout/actvt_link_wsrmk_0".equals(tag)) {
            return new ActvtLinkWsrmkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_link_wsrmk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTLOGIN: {
          if ("layout/actvt_login_0".equals(tag)) {
            return new ActvtLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTMAIN: {
          if ("layout/actvt_main_0".equals(tag)) {
            return new ActvtMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTREFRACTION: {
          if ("layout/actvt_refraction_0".equals(tag)) {
            return new ActvtRefractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_refraction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTSCAN: {
          if ("layout/actvt_scan_0".equals(tag)) {
            return new ActvtScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTSCREENINGPROGRESS: {
          if ("layout/actvt_screening_progress_0".equals(tag)) {
            return new ActvtScreeningProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_screening_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTSETTING: {
          if ("layout/actvt_setting_0".equals(tag)) {
            return new ActvtSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTSETTINGVIS: {
          if ("layout/actvt_setting_vis_0".equals(tag)) {
            return new ActvtSettingVisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_setting_vis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTSLCTSCN: {
          if ("layout/actvt_slct_scn_0".equals(tag)) {
            return new ActvtSlctScnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_slct_scn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVTVISUALRESULT: {
          if ("layout/actvt_visual_result_0".equals(tag)) {
            return new ActvtVisualResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvt_visual_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMTHOME: {
          if ("layout/frgmt_home_0".equals(tag)) {
            return new FrgmtHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frgmt_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGMTME: {
          if ("layout/frgmt_me_0".equals(tag)) {
            return new FrgmtMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frgmt_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESS: {
          if ("layout/item_grade_progress_0".equals(tag)) {
            return new ItemGradeProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESSBOTTOM: {
          if ("layout/item_grade_progress_bottom_0".equals(tag)) {
            return new ItemGradeProgressBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESSHEAD: {
          if ("layout/item_grade_progress_head_0".equals(tag)) {
            return new ItemGradeProgressHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESSONE: {
          if ("layout/item_grade_progress_one_0".equals(tag)) {
            return new ItemGradeProgressOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADEPROGRESSTOP: {
          if ("layout/item_grade_progress_top_0".equals(tag)) {
            return new ItemGradeProgressTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_progress_top is invalid. Received: " + tag);
        }
        // The _1 and _2 in these two layout names belong to the names themselves, so their tags
        // end in _1_0 and _2_0.
        case  LAYOUT_ITEMRVHEADMINE1: {
          if ("layout/item_rv_head_mine_1_0".equals(tag)) {
            return new ItemRvHeadMine1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_head_mine_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVHEADMINE2: {
          if ("layout/item_rv_head_mine_2_0".equals(tag)) {
            return new ItemRvHeadMine2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_head_mine_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCA: {
          if ("layout/item_sca_0".equals(tag)) {
            return new ItemScaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sca is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCAHEADER: {
          if ("layout/item_sca_header_0".equals(tag)) {
            return new ItemScaHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sca_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTDDATA: {
          if ("layout/item_std_data_0".equals(tag)) {
            return new ItemStdDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_std_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTDDATAMINE: {
          if ("layout/item_std_data_mine_0".equals(tag)) {
            return new ItemStdDataMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_std_data_mine is invalid. Received: " + tag);
        }
        // Last case. A local id matching none of the cases would fall out of the switch to the
        // null below, but every id from 1 to 28 has a case and the table holds no other values.
        case  LAYOUT_ITEMSTDDATATWO: {
          if ("layout/item_std_data_two_0".equals(tag)) {
            return new ItemStdDataTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_std_data_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant taking the root views in order. A null or empty array returns null before
   * any lookup. Otherwise only views[0] is checked for a tag, and a known layout with an untagged
   * first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every call that gets past the tag check falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag and a tag not in the
   * table both give 0, the same sentinel the local-id table uses. For example, "layout/frgmt_me_0"
   * yields R.layout.frgmt_me, while "layout/frgmt_me_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys first initializes InnerLayoutIdLookup, so its HashMap is built on the first
    // call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, which avoids a NullPointerException for
    // unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 6 are known: for
   * example, 5 gives "stdData" and 6 gives "viewModel". Any other id gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of three mappers on each call, one from the base adapters library and two
   * from other packages; the capacity of 3 matches the adds. Layouts and variable ids absent from
   * this class's tables can then be handled by those mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyrotor.core.DataBinderMapperImpl());
    result.add(new com.caesarlib.brvahbinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names, built the first time convertBrIdToString reads sKeys. Index 0 is
   * "_all", and ids 1 to 6 follow the alphabetical order of their names. The capacity of 7 equals
   * the seven entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "bean");
      sKeys.put(3, "data");
      sKeys.put(4, "flag");
      sKeys.put(5, "stdData");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Each key is the same literal that
   * getDataBinder compares against, so any tag getLayoutId resolves is one that getDataBinder
   * accepts for the same layout. The two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Example pair: the tag "layout/actvt_eyes_result_web_0" maps to
      // R.layout.actvt_eyes_result_web, whose local id in INTERNAL_LAYOUT_ID_LOOKUP is 1.
      sKeys.put("layout/actvt_eyes_result_web_0", R.layout.actvt_eyes_result_web);
      sKeys.put("layout/actvt_guide_0", R.layout.actvt_guide);
      sKeys.put("layout/actvt_link_ble_0", R.layout.actvt_link_ble);
      sKeys.put("layout/actvt_link_ip_0", R.layout.actvt_link_ip);
      sKeys.put("layout/actvt_link_wsrmk_0", R.layout.actvt_link_wsrmk);
      sKeys.put("layout/actvt_login_0", R.layout.actvt_login);
      sKeys.put("layout/actvt_main_0", R.layout.actvt_main);
      sKeys.put("layout/actvt_refraction_0", R.layout.actvt_refraction);
      sKeys.put("layout/actvt_scan_0", R.layout.actvt_scan);
      sKeys.put("layout/actvt_screening_progress_0", R.layout.actvt_screening_progress);
      sKeys.put("layout/actvt_setting_0", R.layout.actvt_setting);
      sKeys.put("layout/actvt_setting_vis_0", R.layout.actvt_setting_vis);
      sKeys.put("layout/actvt_slct_scn_0", R.layout.actvt_slct_scn);
      sKeys.put("layout/actvt_visual_result_0", R.layout.actvt_visual_result);
      sKeys.put("layout/frgmt_home_0", R.layout.frgmt_home);
      sKeys.put("layout/frgmt_me_0", R.layout.frgmt_me);
      sKeys.put("layout/item_grade_progress_0", R.layout.item_grade_progress);
      sKeys.put("layout/item_grade_progress_bottom_0", R.layout.item_grade_progress_bottom);
      sKeys.put("layout/item_grade_progress_head_0", R.layout.item_grade_progress_head);
      sKeys.put("layout/item_grade_progress_one_0", R.layout.item_grade_progress_one);
      sKeys.put("layout/item_grade_progress_top_0", R.layout.item_grade_progress_top);
      sKeys.put("layout/item_rv_head_mine_1_0", R.layout.item_rv_head_mine_1);
      sKeys.put("layout/item_rv_head_mine_2_0", R.layout.item_rv_head_mine_2);
      sKeys.put("layout/item_sca_0", R.layout.item_sca);
      sKeys.put("layout/item_sca_header_0", R.layout.item_sca_header);
      sKeys.put("layout/item_std_data_0", R.layout.item_std_data);
      sKeys.put("layout/item_std_data_mine_0", R.layout.item_std_data_mine);
      sKeys.put("layout/item_std_data_two_0", R.layout.item_std_data_two);
    }
  }
}
