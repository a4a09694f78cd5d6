/*
 * Maps this module's layouts to their binding classes for the data binding library. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * number picks a switch case, and that case checks the root view's tag against the one expected
 * string before constructing the binding. InnerLayoutIdLookup runs the other way, from tag string
 * to resource id, and InnerBrLookup turns variable ids into names. The tables and the switch must
 * list the same thirty layouts with matching constants, tags and resource ids; collectDependencies
 * names the other modules' mappers, which resolve their own layouts.
 */
package com.garrilix.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogAnswerHomeSignInBindingImpl;
import com.garrilix.answer.databinding.DialogAnswerRedPacketBindingImpl;
import com.garrilix.answer.databinding.DialogBindPayBindingImpl;
import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogPassSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogPassSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogPassWithdrawCashTaskBindingImpl;
import com.garrilix.answer.databinding.DialogRankBindingImpl;
import com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogSetupBindingImpl;
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawAccountBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawExtraBindingImpl;
import com.garrilix.answer.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerIdiomThousandBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerLotteryBindingImpl;
import com.garrilix.answer.databinding.FragmentAnswerQyBindingImpl;
import com.garrilix.answer.databinding.FragmentNineLotteryBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.FramentAnswerWinHomeBindingImpl;
import com.garrilix.answer.databinding.ItemAnswerHomeSignInBindingImpl;
import com.garrilix.answer.databinding.ItemGameTaskBindingImpl;
import com.garrilix.answer.databinding.ItemPassWithdrawBindingImpl;
import com.garrilix.answer.databinding.ItemRankBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawInfoBindingImpl;
import com.garrilix.answer.databinding.ViewBottomProgressBarBindingImpl;
import com.garrilix.answer.databinding.ViewHomeTopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A null or 0 result from the methods below means the layout or tag is not this module's, leaving
 * it to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_DIALOGANSWERHOMESIGNIN = 1;

  private static final int LAYOUT_DIALOGANSWERREDPACKET = 2;

  private static final int LAYOUT_DIALOGBINDPAY = 3;

  private static final int LAYOUT_DIALOGGAMETASK = 4;

  private static final int LAYOUT_DIALOGPASSSECURITYVERIFICATION = 5;

  private static final int LAYOUT_DIALOGPASSSELECTWITHDRAWWAY = 6;

  private static final int LAYOUT_DIALOGPASSWITHDRAWCASHTASK = 7;

  private static final int LAYOUT_DIALOGRANK = 8;

  private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 9;

  private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 10;

  private static final int LAYOUT_DIALOGSETUP = 11;

  private static final int LAYOUT_DIALOGTASKWITHDRAWSUCCESS = 12;

  private static final int LAYOUT_DIALOGWITHDRAWACCOUNT = 13;

  private static final int LAYOUT_DIALOGWITHDRAWEXTRA = 14;

  private static final int LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE = 15;

  private static final int LAYOUT_FRAGMENTANSWERIDIOMTHOUSAND = 16;

  private static final int LAYOUT_FRAGMENTANSWERLOTTERY = 17;

  private static final int LAYOUT_FRAGMENTANSWERQY = 18;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 19;

  private static final int LAYOUT_FRAGMENTUSERWALLET = 20;

  private static final int LAYOUT_FRAMENTANSWERHOME = 21;

  private static final int LAYOUT_FRAMENTANSWERWINHOME = 22;

  private static final int LAYOUT_ITEMANSWERHOMESIGNIN = 23;

  private static final int LAYOUT_ITEMGAMETASK = 24;

  private static final int LAYOUT_ITEMPASSWITHDRAW = 25;

  private static final int LAYOUT_ITEMRANK = 26;

  private static final int LAYOUT_ITEMROLLINGINFO = 27;

  private static final int LAYOUT_ITEMWITHDRAWINFO = 28;

  private static final int LAYOUT_VIEWBOTTOMPROGRESSBAR = 29;

  /**
   * The highest number equals the count of 30 given as capacity to both lookup tables. A new
   * layout would take 31 and needs a constant, a put in both tables and a switch case.
   */
  private static final int LAYOUT_VIEWHOMETOPBAR = 30;

  /**
   * Keyed by R.layout ids, which are large and scattered rather than small indexes, so a sparse
   * array maps them onto the dense local numbers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs a resource id of this module's R class with its local number. Layouts of
    // other modules are absent here and fall through to the final null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_answer_home_sign_in, LAYOUT_DIALOGANSWERHOMESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_answer_red_packet, LAYOUT_DIALOGANSWERREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_bind_pay, LAYOUT_DIALOGBINDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_pass_security_verification, LAYOUT_DIALOGPASSSECURITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_pass_select_withdraw_way, LAYOUT_DIALOGPASSSELECTWITHDRAWWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_pass_withdraw_cash_task, LAYOUT_DIALOGPASSWITHDRAWCASHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_rank, LAYOUT_DIALOGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_select_withdraw_way, LAYOUT_DIALOGSELECTWITHDRAWWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_setup, LAYOUT_DIALOGSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_task_withdraw_success, LAYOUT_DIALOGTASKWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_withdraw_account, LAYOUT_DIALOGWITHDRAWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_withdraw_extra, LAYOUT_DIALOGWITHDRAWEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.dialog_withdraw_select_pay_type, LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_answer_idiom_thousand, LAYOUT_FRAGMENTANSWERIDIOMTHOUSAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_answer_lottery, LAYOUT_FRAGMENTANSWERLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_answer_qy, LAYOUT_FRAGMENTANSWERQY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
    // The frament_ names must be spelled the same way in the R.layout id, the tag string and
    // InnerLayoutIdLookup, because every match below is exact.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.frament_answer_home, LAYOUT_FRAMENTANSWERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.frament_answer_win_home, LAYOUT_FRAMENTANSWERWINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_answer_home_sign_in, LAYOUT_ITEMANSWERHOMESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_game_task, LAYOUT_ITEMGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_pass_withdraw, LAYOUT_ITEMPASSWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_rolling_info, LAYOUT_ITEMROLLINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.item_withdraw_info, LAYOUT_ITEMWITHDRAWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.view_bottom_progress_bar, LAYOUT_VIEWBOTTOMPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answer.R.layout.view_home_top_bar, LAYOUT_VIEWHOMETOPBAR);
  }

  /**
   * For one root view: an unknown layout gives null; a layout of this module gives a new binding
   * when its tag matches, and throws otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_rank gives 8 and selects the dialog_rank case, while an id from
    // another module gives 0 and goes straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this module owns must carry a tag on its root, so a missing tag throws rather
      // than falling back to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the "_0" tag of its own layout and throws IllegalArgumentException
      // for anything else, so a matched layout never yields null.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGANSWERHOMESIGNIN: {
          // Written as literal.equals(tag), so a tag of another type, such as an Integer, simply
          // fails the match instead of being cast.
          if ("layout/dialog_answer_home_sign_in_0".equals(tag)) {
            // A new binding is built on every call; this mapper keeps no reference to it.
            return new DialogAnswerHomeSignInBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag that arrived, so a mismatched
          // view shows both in the stack trace.
          throw new IllegalArgumentException("The tag for dialog_answer_home_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANSWERREDPACKET: {
          // For example, "layout/dialog_answer_red_packet_0" builds
          // DialogAnswerRedPacketBindingImpl here, while "layout/dialog_rank_0" reaching this case
          // throws, because only the layout's own tag is accepted.
          if ("layout/dialog_answer_red_packet_0".equals(tag)) {
            return new DialogAnswerRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBINDPAY: {
          if ("layout/dialog_bind_pay_0".equals(tag)) {
            return new DialogBindPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMETASK: {
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new DialogGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSSECURITYVERIFICATION: {
          if ("layout/dialog_pass_security_verification_0".equals(tag)) {
            return new DialogPassSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_security_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSSELECTWITHDRAWWAY: {
          if ("layout/dialog_pass_select_withdraw_way_0".equals(tag)) {
            return new DialogPassSelectWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_select_withdraw_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWITHDRAWCASHTASK: {
          if ("layout/dialog_pass_withdraw_cash_task_0".equals(tag)) {
            return new DialogPassWithdrawCashTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pass_withdraw_cash_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANK: {
          if ("layout/dialog_rank_0".equals(tag)) {
            // dialog_rank is local number 8. Its tag string and the key in InnerLayoutIdLookup
            // must stay identical for getLayoutId and this case to agree.
            return new DialogRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECURITYVERIFICATION: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new DialogSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTWITHDRAWWAY: {
          if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
            return new DialogSelectWithdrawWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETUP: {
          if ("layout/dialog_setup_0".equals(tag)) {
            return new DialogSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKWITHDRAWSUCCESS: {
          if ("layout/dialog_task_withdraw_success_0".equals(tag)) {
            return new DialogTaskWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWACCOUNT: {
          if ("layout/dialog_withdraw_account_0".equals(tag)) {
            return new DialogWithdrawAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWEXTRA: {
          if ("layout/dialog_withdraw_extra_0".equals(tag)) {
            return new DialogWithdrawExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSELECTPAYTYPE: {
          if ("layout/dialog_withdraw_select_pay_type_0".equals(tag)) {
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_select_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERIDIOMTHOUSAND: {
          if ("layout/fragment_answer_idiom_thousand_0".equals(tag)) {
            return new FragmentAnswerIdiomThousandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_idiom_thousand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERLOTTERY: {
          if ("layout/fragment_answer_lottery_0".equals(tag)) {
            return new FragmentAnswerLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERQY: {
          if ("layout/fragment_answer_qy_0".equals(tag)) {
            return new FragmentAnswerQyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERWALLET: {
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new FragmentUserWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTANSWERHOME: {
          if ("layout/frament_answer_home_0".equals(tag)) {
            // frament_answer_home is local number 21. Its constant, table entry and case are
            // matched only by value, so renumbering one without the others sends the id to the
            // wrong case.
            return new FramentAnswerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMENTANSWERWINHOME: {
          if ("layout/frament_answer_win_home_0".equals(tag)) {
            return new FramentAnswerWinHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frament_answer_win_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERHOMESIGNIN: {
          if ("layout/item_answer_home_sign_in_0".equals(tag)) {
            return new ItemAnswerHomeSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_home_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMETASK: {
          if ("layout/item_game_task_0".equals(tag)) {
            return new ItemGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASSWITHDRAW: {
          if ("layout/item_pass_withdraw_0".equals(tag)) {
            return new ItemPassWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pass_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROLLINGINFO: {
          if ("layout/item_rolling_info_0".equals(tag)) {
            return new ItemRollingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rolling_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWINFO: {
          if ("layout/item_withdraw_info_0".equals(tag)) {
            return new ItemWithdrawInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMPROGRESSBAR: {
          if ("layout/view_bottom_progress_bar_0".equals(tag)) {
            return new ViewBottomProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_progress_bar is invalid. Received: " + tag);
        }
        // The last case of the switch. A layout whose number is in the table but has no case here
        // would fall out of the switch and return null.
        case  LAYOUT_VIEWHOMETOPBAR: {
          if ("layout/view_home_top_bar_0".equals(tag)) {
            return new ViewHomeTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_top_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not own, because every matched case either
    // returns a binding or throws.
    return null;
  }

  /**
   * For a layout spread over several root views: a null or empty array gives null. A layout of
   * this module still needs a tag on its first view, but every path that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form. For example, dialog_rank gives 8 here, yet no case
    // follows to build a binding from it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Only views[0] is checked; the other roots are not looked at.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is touched, which the caller treats as not found here.
    if (tag == null) {
      return 0;
    }
    // Turns a tag string back into a layout resource id. For example, "layout/dialog_rank_0" gives
    // R.layout.dialog_rank, while "layout/dialog_rank" without "_0" is not a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for an absent key. It is turned into 0 here instead of being unboxed,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, id 9 gives "item" and id 0 gives "all". An id with no entry, such as 1, which
    // BR does not declare, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below. A new dependency whose layouts have
    // bindings needs its own line here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // A fresh instance of each mapper is made on every call, in the order listed.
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
   * As a nested class, its table is filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * There are 23 puts, but _all and all share key 0, so the table ends with 22 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Keys are read from BR, so the names follow any renumbering there. The put for all on the
      // next line overwrites this entry at key 0.
      sKeys.put(com.garrilix.answer.BR._all, "_all");
      sKeys.put(com.garrilix.answer.BR.all, "all");
      sKeys.put(com.garrilix.answer.BR.apiResponse, "apiResponse");
      sKeys.put(com.garrilix.answer.BR.click, "click");
      sKeys.put(com.garrilix.answer.BR.clickHandler, "clickHandler");
      sKeys.put(com.garrilix.answer.BR.dialog, "dialog");
      sKeys.put(com.garrilix.answer.BR.extra, "extra");
      sKeys.put(com.garrilix.answer.BR.fragment, "fragment");
      sKeys.put(com.garrilix.answer.BR.homeData, "homeData");
      sKeys.put(com.garrilix.answer.BR.item, "item");
      sKeys.put(com.garrilix.answer.BR.musicEnabled, "musicEnabled");
      sKeys.put(com.garrilix.answer.BR.proxy, "proxy");
      sKeys.put(com.garrilix.answer.BR.rank, "rank");
      sKeys.put(com.garrilix.answer.BR.response, "response");
      sKeys.put(com.garrilix.answer.BR.rewardCount, "rewardCount");
      sKeys.put(com.garrilix.answer.BR.selectedWay, "selectedWay");
      sKeys.put(com.garrilix.answer.BR.showAd, "showAd");
      sKeys.put(com.garrilix.answer.BR.type, "type");
      sKeys.put(com.garrilix.answer.BR.userRank, "userRank");
      sKeys.put(com.garrilix.answer.BR.viewModel, "viewModel");
      sKeys.put(com.garrilix.answer.BR.vm, "vm");
      sKeys.put(com.garrilix.answer.BR.walletData, "walletData");
      sKeys.put(com.garrilix.answer.BR.withdrawWay, "withdrawWay");
    }
  }

  /**
   * Filled on the first getLayoutId call. It holds one entry per layout, keyed by the same tag
   * strings the switch cases compare against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // A key must equal the tag in its layout's switch case; if the two differed, getLayoutId
      // would find a layout whose binding then throws in getDataBinder.
      sKeys.put("layout/dialog_answer_home_sign_in_0", com.garrilix.answer.R.layout.dialog_answer_home_sign_in);
      sKeys.put("layout/dialog_answer_red_packet_0", com.garrilix.answer.R.layout.dialog_answer_red_packet);
      sKeys.put("layout/dialog_bind_pay_0", com.garrilix.answer.R.layout.dialog_bind_pay);
      sKeys.put("layout/dialog_game_task_0", com.garrilix.answer.R.layout.dialog_game_task);
      sKeys.put("layout/dialog_pass_security_verification_0", com.garrilix.answer.R.layout.dialog_pass_security_verification);
      sKeys.put("layout/dialog_pass_select_withdraw_way_0", com.garrilix.answer.R.layout.dialog_pass_select_withdraw_way);
      sKeys.put("layout/dialog_pass_withdraw_cash_task_0", com.garrilix.answer.R.layout.dialog_pass_withdraw_cash_task);
      sKeys.put("layout/dialog_rank_0", com.garrilix.answer.R.layout.dialog_rank);
      sKeys.put("layout/dialog_security_verification_0", com.garrilix.answer.R.layout.dialog_security_verification);
      sKeys.put("layout/dialog_select_withdraw_way_0", com.garrilix.answer.R.layout.dialog_select_withdraw_way);
      sKeys.put("layout/dialog_setup_0", com.garrilix.answer.R.layout.dialog_setup);
      sKeys.put("layout/dialog_task_withdraw_success_0", com.garrilix.answer.R.layout.dialog_task_withdraw_success);
      sKeys.put("layout/dialog_withdraw_account_0", com.garrilix.answer.R.layout.dialog_withdraw_account);
      sKeys.put("layout/dialog_withdraw_extra_0", com.garrilix.answer.R.layout.dialog_withdraw_extra);
      sKeys.put("layout/dialog_withdraw_select_pay_type_0", com.garrilix.answer.R.layout.dialog_withdraw_select_pay_type);
      sKeys.put("layout/fragment_answer_idiom_thousand_0", com.garrilix.answer.R.layout.fragment_answer_idiom_thousand);
      sKeys.put("layout/fragment_answer_lottery_0", com.garrilix.answer.R.layout.fragment_answer_lottery);
      sKeys.put("layout/fragment_answer_qy_0", com.garrilix.answer.R.layout.fragment_answer_qy);
      sKeys.put("layout/fragment_nine_lottery_0", com.garrilix.answer.R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_user_wallet_0", com.garrilix.answer.R.layout.fragment_user_wallet);
      sKeys.put("layout/frament_answer_home_0", com.garrilix.answer.R.layout.frament_answer_home);
      sKeys.put("layout/frament_answer_win_home_0", com.garrilix.answer.R.layout.frament_answer_win_home);
      sKeys.put("layout/item_answer_home_sign_in_0", com.garrilix.answer.R.layout.item_answer_home_sign_in);
      sKeys.put("layout/item_game_task_0", com.garrilix.answer.R.layout.item_game_task);
      sKeys.put("layout/item_pass_withdraw_0", com.garrilix.answer.R.layout.item_pass_withdraw);
      sKeys.put("layout/item_rank_0", com.garrilix.answer.R.layout.item_rank);
      sKeys.put("layout/item_rolling_info_0", com.garrilix.answer.R.layout.item_rolling_info);
      sKeys.put("layout/item_withdraw_info_0", com.garrilix.answer.R.layout.item_withdraw_info);
      sKeys.put("layout/view_bottom_progress_bar_0", com.garrilix.answer.R.layout.view_bottom_progress_bar);
      // The last of the thirty entries, matching the last put in INTERNAL_LAYOUT_ID_LOOKUP and the
      // last switch case.
      sKeys.put("layout/view_home_top_bar_0", com.garrilix.answer.R.layout.view_home_top_bar);
    }
  }
}
