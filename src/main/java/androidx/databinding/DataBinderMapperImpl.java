/*
 * Turns a layout id and the root view inflated from it into the matching *BindingImpl. It also
 * maps tag strings back to layout ids and variable ids back to names. getDataBinder checks the
 * root's tag against the one tag each layout is known by, "layout/<name>_0", before it constructs
 * the binding. getLayoutId reads the same tag-to-id pairs from InnerLayoutIdLookup, so the switch
 * cases and that map must list the same 27 layouts. Both lookup tables are static and are filled
 * once, when their nested class is first used.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.brarefen.basics.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout of the app and of the base library to its binding, the part that the
 * data-binding compiler would generate (it is not served here). DataBindingUtil creates this class
 * by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Picks the binding class by layoutId, then requires that the root's tag names the same layout,
   * so a mismatch throws instead of returning a binding of the wrong shape. For example,
   * R.layout.activity_lock with tag "layout/activity_lock_0" yields an ActivityLockBindingImpl.
   * The same id with tag "layout/activity_print_0" throws an IllegalArgumentException that names
   * activity_lock and the received tag. Only the "_0" form of each tag is accepted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag is compared by calling equals on the expected String. A tag of another type, or a
    // String for another layout, therefore ends in that case's IllegalArgumentException rather
    // than a ClassCastException.
    Object tag = view.getTag();
    // A root with no tag fails here, before any layout case is checked, so even a layoutId this
    // mapper does not know throws instead of returning null when the tag is missing.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case either returns or throws, so no case falls through to the next. Adding a layout
    // needs a case here with its R.layout id and expected tag, plus the same tag in
    // InnerLayoutIdLookup.
    switch (layoutId) {
      case R.layout.activity_bitmap_se:
        if ("layout/activity_bitmap_se_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityBitmapSeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bitmap_se is invalid. Received: " + tag);
      case R.layout.activity_card_bank:
        if ("layout/activity_card_bank_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityCardBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_bank is invalid. Received: " + tag);
      case R.layout.activity_card_id:
        if ("layout/activity_card_id_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityCardIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_id is invalid. Received: " + tag);
      case R.layout.activity_flow_listener:
        if ("layout/activity_flow_listener_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityFlowListenerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_listener is invalid. Received: " + tag);
      case R.layout.activity_image_ping_jie:
        if ("layout/activity_image_ping_jie_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityImagePingJieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_ping_jie is invalid. Received: " + tag);
      case R.layout.activity_local_screen:
        if ("layout/activity_local_screen_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityLocalScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_screen is invalid. Received: " + tag);
      case R.layout.activity_lock:
        if ("layout/activity_lock_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
      case R.layout.activity_model:
        if ("layout/activity_model_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_model is invalid. Received: " + tag);
      case R.layout.activity_net_know:
        if ("layout/activity_net_know_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityNetKnowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_know is invalid. Received: " + tag);
      case R.layout.activity_net_manager:
        if ("layout/activity_net_manager_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityNetManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_manager is invalid. Received: " + tag);
      case R.layout.activity_pdf_select:
        if ("layout/activity_pdf_select_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityPdfSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_select is invalid. Received: " + tag);
      case R.layout.activity_permission:
        if ("layout/activity_permission_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      case R.layout.activity_print:
        if ("layout/activity_print_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print is invalid. Received: " + tag);
      case R.layout.activity_print_detail:
        if ("layout/activity_print_detail_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityPrintDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_detail is invalid. Received: " + tag);
      case R.layout.activity_receive:
        if ("layout/activity_receive_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receive is invalid. Received: " + tag);
      case R.layout.activity_route:
        if ("layout/activity_route_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route is invalid. Received: " + tag);
      case R.layout.activity_send:
        if ("layout/activity_send_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivitySendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send is invalid. Received: " + tag);
      case R.layout.activity_transfer:
        if ("layout/activity_transfer_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      case R.layout.activity_transfer_select:
        if ("layout/activity_transfer_select_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ActivityTransferSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_select is invalid. Received: " + tag);
      case R.layout.dialog_lock_longtime:
        if ("layout/dialog_lock_longtime_0".equals(tag)) {
          return new com.brarefen.basics.databinding.DialogLockLongtimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lock_longtime is invalid. Received: " + tag);
      case R.layout.dialog_pass_set:
        if ("layout/dialog_pass_set_0".equals(tag)) {
          return new com.brarefen.basics.databinding.DialogPassSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pass_set is invalid. Received: " + tag);
      case R.layout.dialog_supervision:
        if ("layout/dialog_supervision_0".equals(tag)) {
          return new com.brarefen.basics.databinding.DialogSupervisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supervision is invalid. Received: " + tag);
      case R.layout.include_titlebar:
        if ("layout/include_titlebar_0".equals(tag)) {
          return new com.brarefen.basics.databinding.IncludeTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_titlebar is invalid. Received: " + tag);
      case R.layout.item_appinfo_flow:
        if ("layout/item_appinfo_flow_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ItemAppinfoFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appinfo_flow is invalid. Received: " + tag);
      case R.layout.item_net_info:
        if ("layout/item_net_info_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ItemNetInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_info is invalid. Received: " + tag);
      case R.layout.item_route_message:
        if ("layout/item_route_message_0".equals(tag)) {
          return new com.brarefen.basics.databinding.ItemRouteMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_message is invalid. Received: " + tag);
      // Unlike every other case, this binding class lives in the com.brarefen.common package,
      // although its layout id is still read from this app's R class.
      case R.layout.view_toolbar:
        if ("layout/view_toolbar_0".equals(tag)) {
          return new com.brarefen.common.databinding.ViewToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
    }
    // Reached only when the view has a tag and layoutId matches none of the cases; null tells the
    // caller this mapper has no binding for that layout.
    return null;
  }

  /**
   * Layouts with several root views are not handled: every layoutId gets null here, including
   * those the single-view method knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverses the tag-to-layout mapping. "layout/activity_route_0" gives R.layout.activity_route,
   * while a null tag, an unlisted tag, or a variant such as "layout/activity_route_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check keeps a null tag away from the HashMap lookup. An absent key also comes back
    // from get as null, and the next line folds it into 0 without unboxing null.
    Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Converts a variable id back to its name, using the same numbers as BR: 12 gives
   * "onClickListener" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so ids 1, 2, 5, 7 and 11, and any
    // id above 19, come back as null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new, empty list on every call, so this mapper names no further mappers and its
   * lookups cover only the layouts listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Keeping the id-to-name table in a nested class means it is built on the first call to
   * convertBrIdToString, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 20 leaves room above the 15 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
    // Each key must equal the BR constant of the same name. If a BR value changes, this entry must
    // change with it, or convertBrIdToString returns the wrong name.
    sKeys.put(0, "_all");
    sKeys.put(3, "flowListenerViewModel");
    sKeys.put(4, "funcationIndex");
    sKeys.put(6, "isShowFlowByMobile");
    sKeys.put(8, "mAppInfo");
    sKeys.put(9, "modelIndex");
    sKeys.put(10, "modelRes");
    sKeys.put(12, "onClickListener");
    sKeys.put(13, "onClickModel");
    sKeys.put(14, "lockCount");
    sKeys.put(15, "timeCount");
    sKeys.put(16, "netInfo");
    sKeys.put(17, "routeEntity");
    sKeys.put(18, "titleStr");
    sKeys.put(19, "titleStrRight");
    }
  }

  /**
   * Filled on the first call to getLayoutId; its keys are exactly the tags the getDataBinder
   * switch tests for.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
    // Each tag string must match the one in its getDataBinder case character for character, or
    // getLayoutId returns 0 for a tag that getDataBinder accepts.
    sKeys.put("layout/activity_bitmap_se_0", R.layout.activity_bitmap_se);
    sKeys.put("layout/activity_card_bank_0", R.layout.activity_card_bank);
    sKeys.put("layout/activity_card_id_0", R.layout.activity_card_id);
    sKeys.put("layout/activity_flow_listener_0", R.layout.activity_flow_listener);
    sKeys.put("layout/activity_image_ping_jie_0", R.layout.activity_image_ping_jie);
    sKeys.put("layout/activity_local_screen_0", R.layout.activity_local_screen);
    sKeys.put("layout/activity_lock_0", R.layout.activity_lock);
    sKeys.put("layout/activity_model_0", R.layout.activity_model);
    sKeys.put("layout/activity_net_know_0", R.layout.activity_net_know);
    sKeys.put("layout/activity_net_manager_0", R.layout.activity_net_manager);
    sKeys.put("layout/activity_pdf_select_0", R.layout.activity_pdf_select);
    sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
    sKeys.put("layout/activity_print_0", R.layout.activity_print);
    sKeys.put("layout/activity_print_detail_0", R.layout.activity_print_detail);
    sKeys.put("layout/activity_receive_0", R.layout.activity_receive);
    sKeys.put("layout/activity_route_0", R.layout.activity_route);
    sKeys.put("layout/activity_send_0", R.layout.activity_send);
    sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
    sKeys.put("layout/activity_transfer_select_0", R.layout.activity_transfer_select);
    sKeys.put("layout/dialog_lock_longtime_0", R.layout.dialog_lock_longtime);
    sKeys.put("layout/dialog_pass_set_0", R.layout.dialog_pass_set);
    sKeys.put("layout/dialog_supervision_0", R.layout.dialog_supervision);
    sKeys.put("layout/include_titlebar_0", R.layout.include_titlebar);
    sKeys.put("layout/item_appinfo_flow_0", R.layout.item_appinfo_flow);
    sKeys.put("layout/item_net_info_0", R.layout.item_net_info);
    sKeys.put("layout/item_route_message_0", R.layout.item_route_message);
    sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
    }
  }
}
