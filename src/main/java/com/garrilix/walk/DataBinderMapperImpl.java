/*
 * Turns the walk module's layout resource ids into binding objects and back. getDataBinder maps an
 * R.layout id to a private local id from 1 to 48 through INTERNAL_LAYOUT_ID_LOOKUP, switches on
 * it, checks the root view's tag, and builds the matching binding class. getLayoutId goes the
 * other way, from a tag string to the R.layout id. convertBrIdToString goes from a BR id to a
 * variable name, each through a table held in a nested class. collectDependencies lists other
 * modules' mappers so lookups this class misses can be tried there. All tables are static and
 * filled once.
 */
package com.garrilix.walk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.DialogNewWithdrawSuccessBindingImpl;
import com.garrilix.walk.databinding.DialogNewerDoubleRedPacketBindingImpl;
import com.garrilix.walk.databinding.DialogNewerDoubleWithdrawNoticeBindingImpl;
import com.garrilix.walk.databinding.DialogNewerSignInBindingImpl;
import com.garrilix.walk.databinding.DialogNewerWithdrawNoticeBindingImpl;
import com.garrilix.walk.databinding.DialogPartWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogRandomGoldResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedActivityFinishBindingImpl;
import com.garrilix.walk.databinding.DialogRedAdResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedAdWithdrawResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedCoinFinishResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedCountConsumeFinishBindingImpl;
import com.garrilix.walk.databinding.DialogRedDiffCoinResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedEnvelopRainCheckBindingImpl;
import com.garrilix.walk.databinding.DialogRedEnvelopRainFirstBindingImpl;
import com.garrilix.walk.databinding.DialogRedEnvelopRainOpenedBindingImpl;
import com.garrilix.walk.databinding.DialogRedFallContinueBindingImpl;
import com.garrilix.walk.databinding.DialogRedResultDiffMoneyBindingImpl;
import com.garrilix.walk.databinding.DialogRedWaitFirstWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogRedWaitWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogRedWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogTargetWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogUserSignInBalanceBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawCloseExtraBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawSuccessBindingImpl;
import com.garrilix.walk.databinding.DialogWithdrawVerifyBindingImpl;
import com.garrilix.walk.databinding.FragmentNewUserBindingImpl;
import com.garrilix.walk.databinding.FragmentRedEnvelopRainBindingImpl;
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallingBindingImpl;
import com.garrilix.walk.databinding.FragmentRedEnvelopRainSignBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordReadyBindingImpl;
import com.garrilix.walk.databinding.FragmentSleepRecordResultBindingImpl;
import com.garrilix.walk.databinding.FragmentWithdrawBindingImpl;
import com.garrilix.walk.databinding.ItemAppFlowBindingImpl;
import com.garrilix.walk.databinding.ItemNewerSignInBindingImpl;
import com.garrilix.walk.databinding.ItemRedTaskBindingImpl;
import com.garrilix.walk.databinding.ItemWithdrawTaskNewBindingImpl;
import com.garrilix.walk.databinding.LayerGuideFingerAnswerBindingImpl;
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBindingImpl;
import com.garrilix.walk.databinding.SplashViewLayoutBindingImpl;
import com.garrilix.walk.databinding.ToolFragmentMusicListBindingImpl;
import com.garrilix.walk.databinding.ToolFragmentMusicPlayBindingImpl;
import com.garrilix.walk.databinding.ViewSelectMusicKeepTimeBindingImpl;
import com.garrilix.walk.databinding.WithdrawBottomLayoutBindingImpl;
import com.garrilix.walk.databinding.WithdrawTaskLayoutBindingImpl;
import com.garrilix.walk.databinding.WithdrawTopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding or removing a layout means changing four places together: a local id constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. If a layout is registered but has no switch case, getDataBinder returns
 * null for it. If a layout is left out of the tag table, getLayoutId returns 0 for its tag.
 * Nothing checks that the tables agree, so a mismatch only shows when that layout is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats only values above 0 as hits; a layout numbered 0 would look foreign and never get a
   * binding. The numbers follow the layout names in alphabetical order and are used only inside
   * this class, so renumbering does no harm if every place changes together.
   */
  private static final int LAYOUT_DIALOGNEWWITHDRAWSUCCESS = 1;

  private static final int LAYOUT_DIALOGNEWERDOUBLEREDPACKET = 2;

  private static final int LAYOUT_DIALOGNEWERDOUBLEWITHDRAWNOTICE = 3;

  private static final int LAYOUT_DIALOGNEWERSIGNIN = 4;

  private static final int LAYOUT_DIALOGNEWERWITHDRAWNOTICE = 5;

  private static final int LAYOUT_DIALOGPARTWITHDRAW = 6;

  private static final int LAYOUT_DIALOGRANDOMGOLDRESULT = 7;

  private static final int LAYOUT_DIALOGREDACTIVITYFINISH = 8;

  private static final int LAYOUT_DIALOGREDADRESULT = 9;

  private static final int LAYOUT_DIALOGREDADWITHDRAWRESULT = 10;

  private static final int LAYOUT_DIALOGREDCOINFINISHRESULT = 11;

  private static final int LAYOUT_DIALOGREDCOUNTCONSUMEFINISH = 12;

  private static final int LAYOUT_DIALOGREDDIFFCOINRESULT = 13;

  private static final int LAYOUT_DIALOGREDENVELOPRAINCHECK = 14;

  private static final int LAYOUT_DIALOGREDENVELOPRAINFIRST = 15;

  private static final int LAYOUT_DIALOGREDENVELOPRAINOPENED = 16;

  private static final int LAYOUT_DIALOGREDFALLCONTINUE = 17;

  private static final int LAYOUT_DIALOGREDRESULTDIFFMONEY = 18;

  /**
   * Local ids are unrelated to BR ids even where the numbers meet: 19 here is a layout, BR.type is
   * also 19, and the two tables never mix.
   */
  private static final int LAYOUT_DIALOGREDWAITFIRSTWITHDRAW = 19;

  private static final int LAYOUT_DIALOGREDWAITWITHDRAW = 20;

  private static final int LAYOUT_DIALOGREDWITHDRAW = 21;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 22;

  private static final int LAYOUT_DIALOGUSERSIGNINBALANCE = 23;

  private static final int LAYOUT_DIALOGWITHDRAW = 24;

  private static final int LAYOUT_DIALOGWITHDRAWCLOSEEXTRA = 25;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 26;

  private static final int LAYOUT_DIALOGWITHDRAWVERIFY = 27;

  private static final int LAYOUT_FRAGMENTNEWUSER = 28;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAIN = 29;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINFALLING = 30;

  private static final int LAYOUT_FRAGMENTREDENVELOPRAINSIGN = 31;

  private static final int LAYOUT_FRAGMENTSLEEPRECORD = 32;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDREADY = 33;

  private static final int LAYOUT_FRAGMENTSLEEPRECORDRESULT = 34;

  /**
   * Dialogs take 1 to 27, fragments 28 to 35, list items 36 to 39 and the rest 40 to 48, since ids
   * follow the names alphabetically.
   */
  private static final int LAYOUT_FRAGMENTWITHDRAW = 35;

  private static final int LAYOUT_ITEMAPPFLOW = 36;

  private static final int LAYOUT_ITEMNEWERSIGNIN = 37;

  private static final int LAYOUT_ITEMREDTASK = 38;

  private static final int LAYOUT_ITEMWITHDRAWTASKNEW = 39;

  private static final int LAYOUT_LAYERGUIDEFINGERANSWER = 40;

  private static final int LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT = 41;

  private static final int LAYOUT_SPLASHVIEWLAYOUT = 42;

  private static final int LAYOUT_TOOLFRAGMENTMUSICLIST = 43;

  private static final int LAYOUT_TOOLFRAGMENTMUSICPLAY = 44;

  private static final int LAYOUT_VIEWSELECTMUSICKEEPTIME = 45;

  private static final int LAYOUT_WITHDRAWBOTTOMLAYOUT = 46;

  private static final int LAYOUT_WITHDRAWTASKLAYOUT = 47;

  /**
   * 48 is the highest local id and the size given to both INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup, so each holds all its entries without growing.
   */
  private static final int LAYOUT_WITHDRAWTOPLAYOUT = 48;

  /**
   * Maps each R.layout value to its local id; it is read by both getDataBinder overloads, while
   * getLayoutId uses the separate tag table instead.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Runs once when the class is first loaded, so the table is full before any getDataBinder
    // call; the puts go in local id order from 1, though order doesn't affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_new_withdraw_success, LAYOUT_DIALOGNEWWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_newer_double_red_packet, LAYOUT_DIALOGNEWERDOUBLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_newer_double_withdraw_notice, LAYOUT_DIALOGNEWERDOUBLEWITHDRAWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_newer_sign_in, LAYOUT_DIALOGNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_newer_withdraw_notice, LAYOUT_DIALOGNEWERWITHDRAWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_part_withdraw, LAYOUT_DIALOGPARTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_random_gold_result, LAYOUT_DIALOGRANDOMGOLDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_activity_finish, LAYOUT_DIALOGREDACTIVITYFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_ad_result, LAYOUT_DIALOGREDADRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_ad_withdraw_result, LAYOUT_DIALOGREDADWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_coin_finish_result, LAYOUT_DIALOGREDCOINFINISHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_count_consume_finish, LAYOUT_DIALOGREDCOUNTCONSUMEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_diff_coin_result, LAYOUT_DIALOGREDDIFFCOINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_envelop_rain_check, LAYOUT_DIALOGREDENVELOPRAINCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_envelop_rain_first, LAYOUT_DIALOGREDENVELOPRAINFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_envelop_rain_opened, LAYOUT_DIALOGREDENVELOPRAINOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_fall_continue, LAYOUT_DIALOGREDFALLCONTINUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_result_diff_money, LAYOUT_DIALOGREDRESULTDIFFMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_wait_first_withdraw, LAYOUT_DIALOGREDWAITFIRSTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_wait_withdraw, LAYOUT_DIALOGREDWAITWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_red_withdraw, LAYOUT_DIALOGREDWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_user_sign_in_balance, LAYOUT_DIALOGUSERSIGNINBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_withdraw, LAYOUT_DIALOGWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_withdraw_close_extra, LAYOUT_DIALOGWITHDRAWCLOSEEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.dialog_withdraw_verify, LAYOUT_DIALOGWITHDRAWVERIFY);
    // Fragment, item and other layouts are registered the same way as dialogs; the mapper tells
    // layouts apart only by resource id and tag, not by what kind of screen uses them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_new_user, LAYOUT_FRAGMENTNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_envelop_rain, LAYOUT_FRAGMENTREDENVELOPRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_envelop_rain_falling, LAYOUT_FRAGMENTREDENVELOPRAINFALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_red_envelop_rain_sign, LAYOUT_FRAGMENTREDENVELOPRAINSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_sleep_record, LAYOUT_FRAGMENTSLEEPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_sleep_record_ready, LAYOUT_FRAGMENTSLEEPRECORDREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_sleep_record_result, LAYOUT_FRAGMENTSLEEPRECORDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_app_flow, LAYOUT_ITEMAPPFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_red_task, LAYOUT_ITEMREDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.item_withdraw_task_new, LAYOUT_ITEMWITHDRAWTASKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.layer_guide_finger_answer, LAYOUT_LAYERGUIDEFINGERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.new_home_main_step_top_layout, LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.splash_view_layout, LAYOUT_SPLASHVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.tool_fragment_music_list, LAYOUT_TOOLFRAGMENTMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.tool_fragment_music_play, LAYOUT_TOOLFRAGMENTMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.view_select_music_keep_time, LAYOUT_VIEWSELECTMUSICKEEPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.withdraw_bottom_layout, LAYOUT_WITHDRAWBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.withdraw_task_layout, LAYOUT_WITHDRAWTASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.walk.R.layout.withdraw_top_layout, LAYOUT_WITHDRAWTOPLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when layoutId belongs
   * to no layout of this module. For one of its layouts it either returns a new binding or throws,
   * so a wrong or untagged view never yields a binding of the wrong class. Each call constructs a
   * fresh binding object, and nothing is cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.dialog_withdraw this gives 24 and the LAYOUT_DIALOGWITHDRAW case runs; for a
    // layout id from another module it gives SparseIntArray's default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Foreign ids skip the tag check, so a view from another module's layout is never inspected or
    // rejected here.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file and variant, e.g. layout/dialog_withdraw_0; it
      // is the only thing that confirms the view matches layoutId.
      final Object tag = view.getTag();
      // An untagged root for a known layout fails with a RuntimeException instead of returning
      // null, which a caller would read as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id in the table has a case, and each case returns or throws, so no known
      // layout falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGNEWWITHDRAWSUCCESS: {
          // equals compares the whole tag, so only variant _0 of this exact layout passes;
          // layout/dialog_new_withdraw_success_1, or a tag from another layout, falls through to
          // the throw. Calling equals on the literal also copes with a tag that is not a String,
          // which gives false.
          if ("layout/dialog_new_withdraw_success_0".equals(tag)) {
            // The component and view go straight to the binding constructor; this method keeps no
            // reference to either.
            return new DialogNewWithdrawSuccessBindingImpl(component, view);
          }
          // The message repeats the received tag, so a failure shows which layout the view
          // actually came from.
          throw new IllegalArgumentException("The tag for dialog_new_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERDOUBLEREDPACKET: {
          if ("layout/dialog_newer_double_red_packet_0".equals(tag)) {
            return new DialogNewerDoubleRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_double_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERDOUBLEWITHDRAWNOTICE: {
          if ("layout/dialog_newer_double_withdraw_notice_0".equals(tag)) {
            return new DialogNewerDoubleWithdrawNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_double_withdraw_notice is invalid. Received: " + tag);
        }
        // dialog_newer_sign_in (4) and item_newer_sign_in (37) share most of their name but have
        // separate tags, cases and binding classes.
        case  LAYOUT_DIALOGNEWERSIGNIN: {
          if ("layout/dialog_newer_sign_in_0".equals(tag)) {
            return new DialogNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_sign_in is invalid. Received: " + tag);
        }
        // dialog_newer_withdraw_notice (5) and dialog_newer_double_withdraw_notice (3) differ by
        // one word; the double variant sorts first, so it has the lower id.
        case  LAYOUT_DIALOGNEWERWITHDRAWNOTICE: {
          if ("layout/dialog_newer_withdraw_notice_0".equals(tag)) {
            return new DialogNewerWithdrawNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_withdraw_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARTWITHDRAW: {
          if ("layout/dialog_part_withdraw_0".equals(tag)) {
            return new DialogPartWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_part_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANDOMGOLDRESULT: {
          if ("layout/dialog_random_gold_result_0".equals(tag)) {
            return new DialogRandomGoldResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_random_gold_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDACTIVITYFINISH: {
          if ("layout/dialog_red_activity_finish_0".equals(tag)) {
            return new DialogRedActivityFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_activity_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDADRESULT: {
          if ("layout/dialog_red_ad_result_0".equals(tag)) {
            return new DialogRedAdResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_result is invalid. Received: " + tag);
        }
        // dialog_red_ad_withdraw_result (10) directly follows dialog_red_ad_result (9); their tags
        // differ in the middle, and exact matching keeps them apart.
        case  LAYOUT_DIALOGREDADWITHDRAWRESULT: {
          if ("layout/dialog_red_ad_withdraw_result_0".equals(tag)) {
            return new DialogRedAdWithdrawResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_ad_withdraw_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOINFINISHRESULT: {
          if ("layout/dialog_red_coin_finish_result_0".equals(tag)) {
            return new DialogRedCoinFinishResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coin_finish_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOUNTCONSUMEFINISH: {
          if ("layout/dialog_red_count_consume_finish_0".equals(tag)) {
            return new DialogRedCountConsumeFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_count_consume_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDDIFFCOINRESULT: {
          if ("layout/dialog_red_diff_coin_result_0".equals(tag)) {
            return new DialogRedDiffCoinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_diff_coin_result is invalid. Received: " + tag);
        }
        // The three dialog_red_envelop_rain layouts, 14 to 16, differ only in their last word;
        // each tag is matched exactly, so none can stand in for another.
        case  LAYOUT_DIALOGREDENVELOPRAINCHECK: {
          if ("layout/dialog_red_envelop_rain_check_0".equals(tag)) {
            return new DialogRedEnvelopRainCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDENVELOPRAINFIRST: {
          if ("layout/dialog_red_envelop_rain_first_0".equals(tag)) {
            return new DialogRedEnvelopRainFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_first is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDENVELOPRAINOPENED: {
          if ("layout/dialog_red_envelop_rain_opened_0".equals(tag)) {
            return new DialogRedEnvelopRainOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_envelop_rain_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDFALLCONTINUE: {
          if ("layout/dialog_red_fall_continue_0".equals(tag)) {
            return new DialogRedFallContinueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_fall_continue is invalid. Received: " + tag);
        }
        // dialog_red_result_diff_money (18) and dialog_red_diff_coin_result (13) are distinct
        // layouts with distinct bindings despite their similar words.
        case  LAYOUT_DIALOGREDRESULTDIFFMONEY: {
          if ("layout/dialog_red_result_diff_money_0".equals(tag)) {
            return new DialogRedResultDiffMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_result_diff_money is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDWAITFIRSTWITHDRAW: {
          if ("layout/dialog_red_wait_first_withdraw_0".equals(tag)) {
            return new DialogRedWaitFirstWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_wait_first_withdraw is invalid. Received: " + tag);
        }
        // dialog_red_wait_withdraw (20) and dialog_red_wait_first_withdraw (19) are separate; a
        // view from one passed with the other's id throws here.
        case  LAYOUT_DIALOGREDWAITWITHDRAW: {
          if ("layout/dialog_red_wait_withdraw_0".equals(tag)) {
            return new DialogRedWaitWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_wait_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDWITHDRAW: {
          if ("layout/dialog_red_withdraw_0".equals(tag)) {
            return new DialogRedWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_withdraw is invalid. Received: " + tag);
        }
        // dialog_target_withdraw (22) and dialog_part_withdraw (6) sit far apart because ids
        // follow the full names alphabetically, so related-sounding layouts need not be
        // neighbours.
        case  LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSIGNINBALANCE: {
          if ("layout/dialog_user_sign_in_balance_0".equals(tag)) {
            return new DialogUserSignInBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_in_balance is invalid. Received: " + tag);
        }
        // layout/dialog_withdraw_0 is not a prefix of layout/dialog_withdraw_success_0 or
        // layout/dialog_withdraw_verify_0, because _0 follows the name at once; equals would
        // reject a prefix anyway.
        case  LAYOUT_DIALOGWITHDRAW: {
          if ("layout/dialog_withdraw_0".equals(tag)) {
            return new DialogWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWCLOSEEXTRA: {
          if ("layout/dialog_withdraw_close_extra_0".equals(tag)) {
            return new DialogWithdrawCloseExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_close_extra is invalid. Received: " + tag);
        }
        // dialog_withdraw_success (26) and dialog_new_withdraw_success (1) are separate layouts; a
        // view inflated from one throws if it is passed with the other's id.
        case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWVERIFY: {
          if ("layout/dialog_withdraw_verify_0".equals(tag)) {
            return new DialogWithdrawVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWUSER: {
          if ("layout/fragment_new_user_0".equals(tag)) {
            return new FragmentNewUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
        }
        // fragment_red_envelop_rain (29) heads a family with _falling (30) and _sign (31); the
        // same exact matching keeps their tags apart.
        case  LAYOUT_FRAGMENTREDENVELOPRAIN: {
          if ("layout/fragment_red_envelop_rain_0".equals(tag)) {
            return new FragmentRedEnvelopRainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAINFALLING: {
          if ("layout/fragment_red_envelop_rain_falling_0".equals(tag)) {
            return new FragmentRedEnvelopRainFallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_falling is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDENVELOPRAINSIGN: {
          if ("layout/fragment_red_envelop_rain_sign_0".equals(tag)) {
            return new FragmentRedEnvelopRainSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_envelop_rain_sign is invalid. Received: " + tag);
        }
        // The same pattern holds for fragment_sleep_record (32) and its _ready (33) and _result
        // (34) variants, each with its own binding class.
        case  LAYOUT_FRAGMENTSLEEPRECORD: {
          if ("layout/fragment_sleep_record_0".equals(tag)) {
            return new FragmentSleepRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDREADY: {
          if ("layout/fragment_sleep_record_ready_0".equals(tag)) {
            return new FragmentSleepRecordReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPRECORDRESULT: {
          if ("layout/fragment_sleep_record_result_0".equals(tag)) {
            return new FragmentSleepRecordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_record_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        // List item layouts (36 to 39) go through this same path; each call builds a new binding
        // for the item view it is given.
        case  LAYOUT_ITEMAPPFLOW: {
          if ("layout/item_app_flow_0".equals(tag)) {
            return new ItemAppFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDTASK: {
          if ("layout/item_red_task_0".equals(tag)) {
            return new ItemRedTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWTASKNEW: {
          if ("layout/item_withdraw_task_new_0".equals(tag)) {
            return new ItemWithdrawTaskNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_task_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYERGUIDEFINGERANSWER: {
          if ("layout/layer_guide_finger_answer_0".equals(tag)) {
            return new LayerGuideFingerAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layer_guide_finger_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWHOMEMAINSTEPTOPLAYOUT: {
          if ("layout/new_home_main_step_top_layout_0".equals(tag)) {
            return new NewHomeMainStepTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_home_main_step_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHVIEWLAYOUT: {
          if ("layout/splash_view_layout_0".equals(tag)) {
            return new SplashViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMUSICLIST: {
          if ("layout/tool_fragment_music_list_0".equals(tag)) {
            return new ToolFragmentMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_list is invalid. Received: " + tag);
        }
        // tool_fragment_music_play (44) follows tool_fragment_music_list (43); both are matched by
        // full tag like every other layout.
        case  LAYOUT_TOOLFRAGMENTMUSICPLAY: {
          if ("layout/tool_fragment_music_play_0".equals(tag)) {
            return new ToolFragmentMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTMUSICKEEPTIME: {
          if ("layout/view_select_music_keep_time_0".equals(tag)) {
            return new ViewSelectMusicKeepTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_music_keep_time is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWBOTTOMLAYOUT: {
          if ("layout/withdraw_bottom_layout_0".equals(tag)) {
            return new WithdrawBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_bottom_layout is invalid. Received: " + tag);
        }
        // withdraw_task_layout (47) and item_withdraw_task_new (39) are different layouts; their
        // tags share no prefix, so confusing them is impossible here.
        case  LAYOUT_WITHDRAWTASKLAYOUT: {
          if ("layout/withdraw_task_layout_0".equals(tag)) {
            return new WithdrawTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_task_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWTOPLAYOUT: {
          if ("layout/withdraw_top_layout_0".equals(tag)) {
            return new WithdrawTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_top_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when layoutId mapped to 0, meaning this mapper has no layout for it.
    // null is the no-match answer, the same one the switch_manage mapper gives for every id.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. No code here builds a binding: it
   * returns null for any input, except that it throws when a layout of this module arrives with an
   * untagged first view. Foreign ids skip even that check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for foreign ids and for known ids with a tagged first view alike.
    return null;
  }

  /**
   * The inverse of the tag test in getDataBinder. It turns a tag such as
   * layout/fragment_withdraw_0 into R.layout.fragment_withdraw, or gives 0 when the tag is null or
   * names no layout of this module. 0 is never a valid Android resource id, so callers can treat
   * it as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before InnerLayoutIdLookup is touched, so that holder class and its map
    // are not loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup and runs its static block; later calls
    // reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps an unknown tag from unboxing null, which would throw
    // NullPointerException; e.g. layout/fragment_withdraw_1 is not a key and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id, or null for an id not in the table. For 57 it returns
   * task; for 0 it returns all rather than _all, because both share 0 and the later put wins.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and builds its array; SparseArray.get yields null for a
    // missing key, e.g. 34, which no BR name uses.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, so a lookup this class misses can be
   * tried against them. Each call creates new mapper instances, so callers that keep the list own
   * it, and the list follows the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 13 equals the number of adds, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The base adapters mapper from the androidx data binding library comes first; the rest follow
    // in package name order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.setting.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answer.DataBinderMapperImpl());
    result.add(new com.garrilix.base.DataBinderMapperImpl());
    result.add(new com.garrilix.bsdn.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.common_ui.DataBinderMapperImpl());
    result.add(new com.garrilix.feed.DataBinderMapperImpl());
    // The switch_manage mapper shown earlier misses on every lookup, so any result must come from
    // the other entries.
    result.add(new com.garrilix.switch_manage.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised only on first use of its static field, so this table is
   * built on the first convertBrIdToString call, not when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 18 puts below; _all and all share key 0, so the array ends with 17 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Puts go in name order, not id order; SparseArray keeps its keys sorted itself, so the
      // order matters only where keys repeat, as for 0.
      sKeys.put(com.garrilix.walk.BR._all, "_all");
      sKeys.put(com.garrilix.walk.BR.actions, "actions");
      sKeys.put(com.garrilix.walk.BR.adSwitch, "adSwitch");
      // Same key 0 as _all above; SparseArray.put replaces the old value, so from here on 0 maps
      // to all.
      sKeys.put(com.garrilix.walk.BR.all, "all");
      sKeys.put(com.garrilix.walk.BR.click, "click");
      sKeys.put(com.garrilix.walk.BR.clickHandler, "clickHandler");
      sKeys.put(com.garrilix.walk.BR.guide, "guide");
      sKeys.put(com.garrilix.walk.BR.handler, "handler");
      sKeys.put(com.garrilix.walk.BR.jlspNum, "jlspNum");
      sKeys.put(com.garrilix.walk.BR.presenter, "presenter");
      sKeys.put(com.garrilix.walk.BR.proxy, "proxy");
      sKeys.put(com.garrilix.walk.BR.proxyClick, "proxyClick");
      sKeys.put(com.garrilix.walk.BR.showAd, "showAd");
      sKeys.put(com.garrilix.walk.BR.source, "source");
      sKeys.put(com.garrilix.walk.BR.task, "task");
      sKeys.put(com.garrilix.walk.BR.type, "type");
      sKeys.put(com.garrilix.walk.BR.viewModel, "viewModel");
      sKeys.put(com.garrilix.walk.BR.withdrawType, "withdrawType");
    }
  }

  /**
   * Holder for the tag table, loaded on the first getLayoutId call with a non-null tag. Each key
   * must be exactly the string the matching case in getDataBinder compares with; otherwise a view
   * accepted there gets 0 here. Values are R.layout ids, so the local ids play no part in this
   * direction.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized 48, one entry per bound layout; 48 puts stay within the map's resize threshold for
     * that size.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is the layout name wrapped as layout/<name>_0, e.g. dialog_new_withdraw_success
      // becomes layout/dialog_new_withdraw_success_0.
      sKeys.put("layout/dialog_new_withdraw_success_0", com.garrilix.walk.R.layout.dialog_new_withdraw_success);
      sKeys.put("layout/dialog_newer_double_red_packet_0", com.garrilix.walk.R.layout.dialog_newer_double_red_packet);
      sKeys.put("layout/dialog_newer_double_withdraw_notice_0", com.garrilix.walk.R.layout.dialog_newer_double_withdraw_notice);
      sKeys.put("layout/dialog_newer_sign_in_0", com.garrilix.walk.R.layout.dialog_newer_sign_in);
      sKeys.put("layout/dialog_newer_withdraw_notice_0", com.garrilix.walk.R.layout.dialog_newer_withdraw_notice);
      sKeys.put("layout/dialog_part_withdraw_0", com.garrilix.walk.R.layout.dialog_part_withdraw);
      sKeys.put("layout/dialog_random_gold_result_0", com.garrilix.walk.R.layout.dialog_random_gold_result);
      sKeys.put("layout/dialog_red_activity_finish_0", com.garrilix.walk.R.layout.dialog_red_activity_finish);
      sKeys.put("layout/dialog_red_ad_result_0", com.garrilix.walk.R.layout.dialog_red_ad_result);
      sKeys.put("layout/dialog_red_ad_withdraw_result_0", com.garrilix.walk.R.layout.dialog_red_ad_withdraw_result);
      sKeys.put("layout/dialog_red_coin_finish_result_0", com.garrilix.walk.R.layout.dialog_red_coin_finish_result);
      sKeys.put("layout/dialog_red_count_consume_finish_0", com.garrilix.walk.R.layout.dialog_red_count_consume_finish);
      sKeys.put("layout/dialog_red_diff_coin_result_0", com.garrilix.walk.R.layout.dialog_red_diff_coin_result);
      sKeys.put("layout/dialog_red_envelop_rain_check_0", com.garrilix.walk.R.layout.dialog_red_envelop_rain_check);
      sKeys.put("layout/dialog_red_envelop_rain_first_0", com.garrilix.walk.R.layout.dialog_red_envelop_rain_first);
      sKeys.put("layout/dialog_red_envelop_rain_opened_0", com.garrilix.walk.R.layout.dialog_red_envelop_rain_opened);
      sKeys.put("layout/dialog_red_fall_continue_0", com.garrilix.walk.R.layout.dialog_red_fall_continue);
      sKeys.put("layout/dialog_red_result_diff_money_0", com.garrilix.walk.R.layout.dialog_red_result_diff_money);
      sKeys.put("layout/dialog_red_wait_first_withdraw_0", com.garrilix.walk.R.layout.dialog_red_wait_first_withdraw);
      sKeys.put("layout/dialog_red_wait_withdraw_0", com.garrilix.walk.R.layout.dialog_red_wait_withdraw);
      sKeys.put("layout/dialog_red_withdraw_0", com.garrilix.walk.R.layout.dialog_red_withdraw);
      sKeys.put("layout/dialog_target_withdraw_0", com.garrilix.walk.R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_user_sign_in_balance_0", com.garrilix.walk.R.layout.dialog_user_sign_in_balance);
      sKeys.put("layout/dialog_withdraw_0", com.garrilix.walk.R.layout.dialog_withdraw);
      sKeys.put("layout/dialog_withdraw_close_extra_0", com.garrilix.walk.R.layout.dialog_withdraw_close_extra);
      sKeys.put("layout/dialog_withdraw_success_0", com.garrilix.walk.R.layout.dialog_withdraw_success);
      sKeys.put("layout/dialog_withdraw_verify_0", com.garrilix.walk.R.layout.dialog_withdraw_verify);
      sKeys.put("layout/fragment_new_user_0", com.garrilix.walk.R.layout.fragment_new_user);
      sKeys.put("layout/fragment_red_envelop_rain_0", com.garrilix.walk.R.layout.fragment_red_envelop_rain);
      sKeys.put("layout/fragment_red_envelop_rain_falling_0", com.garrilix.walk.R.layout.fragment_red_envelop_rain_falling);
      sKeys.put("layout/fragment_red_envelop_rain_sign_0", com.garrilix.walk.R.layout.fragment_red_envelop_rain_sign);
      sKeys.put("layout/fragment_sleep_record_0", com.garrilix.walk.R.layout.fragment_sleep_record);
      sKeys.put("layout/fragment_sleep_record_ready_0", com.garrilix.walk.R.layout.fragment_sleep_record_ready);
      sKeys.put("layout/fragment_sleep_record_result_0", com.garrilix.walk.R.layout.fragment_sleep_record_result);
      sKeys.put("layout/fragment_withdraw_0", com.garrilix.walk.R.layout.fragment_withdraw);
      sKeys.put("layout/item_app_flow_0", com.garrilix.walk.R.layout.item_app_flow);
      sKeys.put("layout/item_newer_sign_in_0", com.garrilix.walk.R.layout.item_newer_sign_in);
      sKeys.put("layout/item_red_task_0", com.garrilix.walk.R.layout.item_red_task);
      sKeys.put("layout/item_withdraw_task_new_0", com.garrilix.walk.R.layout.item_withdraw_task_new);
      sKeys.put("layout/layer_guide_finger_answer_0", com.garrilix.walk.R.layout.layer_guide_finger_answer);
      sKeys.put("layout/new_home_main_step_top_layout_0", com.garrilix.walk.R.layout.new_home_main_step_top_layout);
      sKeys.put("layout/splash_view_layout_0", com.garrilix.walk.R.layout.splash_view_layout);
      sKeys.put("layout/tool_fragment_music_list_0", com.garrilix.walk.R.layout.tool_fragment_music_list);
      sKeys.put("layout/tool_fragment_music_play_0", com.garrilix.walk.R.layout.tool_fragment_music_play);
      sKeys.put("layout/view_select_music_keep_time_0", com.garrilix.walk.R.layout.view_select_music_keep_time);
      sKeys.put("layout/withdraw_bottom_layout_0", com.garrilix.walk.R.layout.withdraw_bottom_layout);
      sKeys.put("layout/withdraw_task_layout_0", com.garrilix.walk.R.layout.withdraw_task_layout);
      // Last entry, for the layout with local id 48; this map holds R.layout values, so it never
      // needs the local ids.
      sKeys.put("layout/withdraw_top_layout_0", com.garrilix.walk.R.layout.withdraw_top_layout);
    }
  }
}
