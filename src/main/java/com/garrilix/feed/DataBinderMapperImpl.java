/*
 * Turns an inflated layout root into its typed binding object for this module's 21 layouts, and
 * maps between binding tag strings, layout resource ids and bindable property names. A view's
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * number, which selects a switch case; that case then checks the root view's tag string before
 * constructing the matching BindingImpl. getLayoutId runs the reverse direction, from tag string
 * to resource id, and convertBrIdToString turns a BR number into its property name.
 * collectDependencies lists mappers of other modules so that their layouts can be resolved
 * alongside these.
 */
package com.garrilix.feed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.databinding.ActivityFeedHomeBindingImpl;
import com.garrilix.feed.databinding.ChatGroupDialogInputBindingImpl;
import com.garrilix.feed.databinding.ChatGroupDialogMoneyWithdrawTipBindingImpl;
import com.garrilix.feed.databinding.ChatGroupDialogRedArrivedBindingImpl;
import com.garrilix.feed.databinding.ChatGroupDialogShakeHandsBindingImpl;
import com.garrilix.feed.databinding.ChatGroupInputBindingImpl;
import com.garrilix.feed.databinding.ChatGroupLeftAdViewBindingImpl;
import com.garrilix.feed.databinding.ChatGroupLeftRedEnvelopeBindingImpl;
import com.garrilix.feed.databinding.ChatGroupLeftTextViewBindingImpl;
import com.garrilix.feed.databinding.ChatGroupMoneyBindingImpl;
import com.garrilix.feed.databinding.ChatGroupMoneyWithdrawBindingImpl;
import com.garrilix.feed.databinding.ChatGroupResultItemBindingImpl;
import com.garrilix.feed.databinding.ChatGroupRightTextViewBindingImpl;
import com.garrilix.feed.databinding.DialogNineLotteryRandomGoldResultBindingImpl;
import com.garrilix.feed.databinding.DialogNineLotteryResultBindingImpl;
import com.garrilix.feed.databinding.FragmentChatGroupBindingImpl;
import com.garrilix.feed.databinding.FragmentChatGroupResultBindingImpl;
import com.garrilix.feed.databinding.FragmentFeedHomeBindingImpl;
import com.garrilix.feed.databinding.FragmentNineLotteryGroupBindingImpl;
import com.garrilix.feed.databinding.ItemNineLotteryGridGroupBindingImpl;
import com.garrilix.feed.databinding.RedAnimLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers for each layout run from 1 to 21 without gaps; none may be 0, because
   * SparseIntArray.get returns 0 for an unknown key and getDataBinder treats 0 as not a layout of
   * this module. A new layout needs a new unused number here, an entry in both lookup tables and a
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYFEEDHOME = 1;

  private static final int LAYOUT_CHATGROUPDIALOGINPUT = 2;

  private static final int LAYOUT_CHATGROUPDIALOGMONEYWITHDRAWTIP = 3;

  private static final int LAYOUT_CHATGROUPDIALOGREDARRIVED = 4;

  private static final int LAYOUT_CHATGROUPDIALOGSHAKEHANDS = 5;

  private static final int LAYOUT_CHATGROUPINPUT = 6;

  private static final int LAYOUT_CHATGROUPLEFTADVIEW = 7;

  private static final int LAYOUT_CHATGROUPLEFTREDENVELOPE = 8;

  private static final int LAYOUT_CHATGROUPLEFTTEXTVIEW = 9;

  private static final int LAYOUT_CHATGROUPMONEY = 10;

  private static final int LAYOUT_CHATGROUPMONEYWITHDRAW = 11;

  private static final int LAYOUT_CHATGROUPRESULTITEM = 12;

  private static final int LAYOUT_CHATGROUPRIGHTTEXTVIEW = 13;

  private static final int LAYOUT_DIALOGNINELOTTERYRANDOMGOLDRESULT = 14;

  private static final int LAYOUT_DIALOGNINELOTTERYRESULT = 15;

  private static final int LAYOUT_FRAGMENTCHATGROUP = 16;

  private static final int LAYOUT_FRAGMENTCHATGROUPRESULT = 17;

  private static final int LAYOUT_FRAGMENTFEEDHOME = 18;

  private static final int LAYOUT_FRAGMENTNINELOTTERYGROUP = 19;

  private static final int LAYOUT_ITEMNINELOTTERYGRIDGROUP = 20;

  private static final int LAYOUT_REDANIMLAYOUT = 21;

  /**
   * Maps R.layout resource ids to the local numbers above; the initial capacity of 21 equals the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class is initialized, before any call to getDataBinder can read the
    // table. Each resource id must appear only once, since a second put with the same key would
    // overwrite the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_home, LAYOUT_ACTIVITYFEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_dialog_input, LAYOUT_CHATGROUPDIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_dialog_money_withdraw_tip, LAYOUT_CHATGROUPDIALOGMONEYWITHDRAWTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_dialog_red_arrived, LAYOUT_CHATGROUPDIALOGREDARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_dialog_shake_hands, LAYOUT_CHATGROUPDIALOGSHAKEHANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_input, LAYOUT_CHATGROUPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_left_ad_view, LAYOUT_CHATGROUPLEFTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_left_red_envelope, LAYOUT_CHATGROUPLEFTREDENVELOPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_left_text_view, LAYOUT_CHATGROUPLEFTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_money, LAYOUT_CHATGROUPMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_money_withdraw, LAYOUT_CHATGROUPMONEYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_result_item, LAYOUT_CHATGROUPRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_group_right_text_view, LAYOUT_CHATGROUPRIGHTTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_random_gold_result, LAYOUT_DIALOGNINELOTTERYRANDOMGOLDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_result, LAYOUT_DIALOGNINELOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_group, LAYOUT_FRAGMENTCHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_group_result, LAYOUT_FRAGMENTCHATGROUPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_home, LAYOUT_FRAGMENTFEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nine_lottery_group, LAYOUT_FRAGMENTNINELOTTERYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_lottery_grid_group, LAYOUT_ITEMNINELOTTERYGRIDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_anim_layout, LAYOUT_REDANIMLAYOUT);
  }

  /**
   * Builds the binding for a single-root layout. The resource id is translated to a local number,
   * and the matching case accepts the view only if its tag equals the tag string for that layout.
   * For example, R.layout.chat_group_money yields 10, and a root tagged layout/chat_group_money_0
   * produces a ChatGroupMoneyBindingImpl, while the same root with any other tag throws
   * IllegalArgumentException. Layouts unknown to this module return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, which sends an unknown layout
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root has no tag fails with a
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDHOME: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // comparison and reaches the throw below.
          if ("layout/activity_feed_home_0".equals(tag)) {
            return new ActivityFeedHomeBindingImpl(component, view);
          }
          // Reached when the tag belongs to a different layout or is not a String; the message
          // includes the received tag to show which one was found.
          throw new IllegalArgumentException("The tag for activity_feed_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPDIALOGINPUT: {
          if ("layout/chat_group_dialog_input_0".equals(tag)) {
            return new ChatGroupDialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPDIALOGMONEYWITHDRAWTIP: {
          if ("layout/chat_group_dialog_money_withdraw_tip_0".equals(tag)) {
            return new ChatGroupDialogMoneyWithdrawTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_dialog_money_withdraw_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPDIALOGREDARRIVED: {
          if ("layout/chat_group_dialog_red_arrived_0".equals(tag)) {
            return new ChatGroupDialogRedArrivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_dialog_red_arrived is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPDIALOGSHAKEHANDS: {
          if ("layout/chat_group_dialog_shake_hands_0".equals(tag)) {
            return new ChatGroupDialogShakeHandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_dialog_shake_hands is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPINPUT: {
          if ("layout/chat_group_input_0".equals(tag)) {
            return new ChatGroupInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_input is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPLEFTADVIEW: {
          if ("layout/chat_group_left_ad_view_0".equals(tag)) {
            return new ChatGroupLeftAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_left_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPLEFTREDENVELOPE: {
          if ("layout/chat_group_left_red_envelope_0".equals(tag)) {
            return new ChatGroupLeftRedEnvelopeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_left_red_envelope is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPLEFTTEXTVIEW: {
          if ("layout/chat_group_left_text_view_0".equals(tag)) {
            return new ChatGroupLeftTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_left_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPMONEY: {
          if ("layout/chat_group_money_0".equals(tag)) {
            return new ChatGroupMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_money is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPMONEYWITHDRAW: {
          if ("layout/chat_group_money_withdraw_0".equals(tag)) {
            return new ChatGroupMoneyWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_money_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPRESULTITEM: {
          if ("layout/chat_group_result_item_0".equals(tag)) {
            return new ChatGroupResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATGROUPRIGHTTEXTVIEW: {
          if ("layout/chat_group_right_text_view_0".equals(tag)) {
            return new ChatGroupRightTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_right_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYRANDOMGOLDRESULT: {
          if ("layout/dialog_nine_lottery_random_gold_result_0".equals(tag)) {
            return new DialogNineLotteryRandomGoldResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_random_gold_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYRESULT: {
          if ("layout/dialog_nine_lottery_result_0".equals(tag)) {
            return new DialogNineLotteryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATGROUP: {
          if ("layout/fragment_chat_group_0".equals(tag)) {
            return new FragmentChatGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATGROUPRESULT: {
          if ("layout/fragment_chat_group_result_0".equals(tag)) {
            return new FragmentChatGroupResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_group_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDHOME: {
          if ("layout/fragment_feed_home_0".equals(tag)) {
            return new FragmentFeedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERYGROUP: {
          if ("layout/fragment_nine_lottery_group_0".equals(tag)) {
            return new FragmentNineLotteryGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNINELOTTERYGRIDGROUP: {
          if ("layout/item_nine_lottery_grid_group_0".equals(tag)) {
            return new ItemNineLotteryGridGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid_group is invalid. Received: " + tag);
        }
        case  LAYOUT_REDANIMLAYOUT: {
          if ("layout/red_anim_layout_0".equals(tag)) {
            return new RedAnimLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_anim_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, because each case either returns or throws.
    return null;
  }

  /**
   * Handles layouts whose root is given as several views. A null or empty array returns null at
   * once, and a known layout whose first view has no tag throws RuntimeException; in every other
   * case, tagged or not, the result is null, since no layout of this module is matched here to a
   * multi-root binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An array with no views has no root tag to inspect, so no binding can be chosen.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; views[0] exists because the null and empty cases
      // returned above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check: given a tag string such as layout/fragment_feed_home_0, returns
   * R.layout.fragment_feed_home from InnerLayoutIdLookup. A null tag, or one with no entry,
   * returns 0, so callers can use 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing avoids a NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, for example 21 gives vm and 0 gives _all.
   * SparseArray.get returns null for an id without an entry, so ids above 22 such as the 43
   * defined in BR give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules and libraries this module builds on, so that their
   * layouts and property ids can be looked up as well as these; the capacity of 9 equals the
   * number of mappers added. Each call creates new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.base.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.common_ui.DataBinderMapperImpl());
    result.add(new com.garrilix.switch_manage.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id to property name table in its own nested class, so the table is built only the
   * first time convertBrIdToString touches sKeys, by normal Java class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 22 are filled without gaps, which matches the capacity of 23.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "content");
      sKeys.put(4, "controller");
      sKeys.put(5, "errorDes");
      sKeys.put(6, "errorDescription");
      sKeys.put(7, "ipAddress");
      sKeys.put(8, "isTransparent");
      sKeys.put(9, "item");
      sKeys.put(10, "mGetMoney");
      sKeys.put(11, "mIsTransparent");
      sKeys.put(12, "mUserMoney");
      sKeys.put(13, "moneyWithdrawOnClick");
      sKeys.put(14, "needVideo");
      sKeys.put(15, "port");
      sKeys.put(16, "rentCount");
      sKeys.put(17, "resource");
      sKeys.put(18, "sendOnClick");
      sKeys.put(19, "type");
      sKeys.put(20, "userMoney");
      sKeys.put(21, "vm");
      sKeys.put(22, "withdrawOnClick");
    }
  }

  /**
   * Built lazily in the same way, on the first call to getLayoutId with a non-null tag. Its keys
   * are the same tag strings that getDataBinder compares, each mapped to the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP translates to a local number, so tag to resource id to local number
   * forms a round trip.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 21 matches the number of tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each tag is the layout file name with a layout/ prefix and a _0 suffix; a layout added to
      // the switch needs the same string here, or getLayoutId returns 0 for it.
      sKeys.put("layout/activity_feed_home_0", R.layout.activity_feed_home);
      sKeys.put("layout/chat_group_dialog_input_0", R.layout.chat_group_dialog_input);
      sKeys.put("layout/chat_group_dialog_money_withdraw_tip_0", R.layout.chat_group_dialog_money_withdraw_tip);
      sKeys.put("layout/chat_group_dialog_red_arrived_0", R.layout.chat_group_dialog_red_arrived);
      sKeys.put("layout/chat_group_dialog_shake_hands_0", R.layout.chat_group_dialog_shake_hands);
      sKeys.put("layout/chat_group_input_0", R.layout.chat_group_input);
      sKeys.put("layout/chat_group_left_ad_view_0", R.layout.chat_group_left_ad_view);
      sKeys.put("layout/chat_group_left_red_envelope_0", R.layout.chat_group_left_red_envelope);
      sKeys.put("layout/chat_group_left_text_view_0", R.layout.chat_group_left_text_view);
      sKeys.put("layout/chat_group_money_0", R.layout.chat_group_money);
      sKeys.put("layout/chat_group_money_withdraw_0", R.layout.chat_group_money_withdraw);
      sKeys.put("layout/chat_group_result_item_0", R.layout.chat_group_result_item);
      sKeys.put("layout/chat_group_right_text_view_0", R.layout.chat_group_right_text_view);
      sKeys.put("layout/dialog_nine_lottery_random_gold_result_0", R.layout.dialog_nine_lottery_random_gold_result);
      sKeys.put("layout/dialog_nine_lottery_result_0", R.layout.dialog_nine_lottery_result);
      sKeys.put("layout/fragment_chat_group_0", R.layout.fragment_chat_group);
      sKeys.put("layout/fragment_chat_group_result_0", R.layout.fragment_chat_group_result);
      sKeys.put("layout/fragment_feed_home_0", R.layout.fragment_feed_home);
      sKeys.put("layout/fragment_nine_lottery_group_0", R.layout.fragment_nine_lottery_group);
      sKeys.put("layout/item_nine_lottery_grid_group_0", R.layout.item_nine_lottery_grid_group);
      sKeys.put("layout/red_anim_layout_0", R.layout.red_anim_layout);
    }
  }
}
