/*
 * Turns Android layout resource ids and root-view tag strings into instances of the binding
 * classes imported above, answering the four lookups that DataBinderMapper declares. getLayoutId
 * maps a tag such as "layout/activity_login_0" to its R.layout id. getDataBinder takes an id and a
 * root view, checks that the view's tag is exactly the string that id expects, and wraps the view
 * in the matching binding. A missing or mismatched tag throws, and an id that is not listed yields
 * null. convertBrIdToString reads one of nine fixed strings from a nested table by index.
 */
package android.databinding;

import com.cn.elvanor.databinding.ActivityAboutUsBinding;
import com.cn.elvanor.databinding.ActivityAddRessBinding;
import com.cn.elvanor.databinding.ActivityAddressListBinding;
import com.cn.elvanor.databinding.ActivityAdvBinding;
import com.cn.elvanor.databinding.ActivityAllCommentBinding;
import com.cn.elvanor.databinding.ActivityAuthBinding;
import com.cn.elvanor.databinding.ActivityAuthInfoBinding;
import com.cn.elvanor.databinding.ActivityAuthUserBinding;
import com.cn.elvanor.databinding.ActivityBindPhoneBinding;
import com.cn.elvanor.databinding.ActivityChatBinding;
import com.cn.elvanor.databinding.ActivityChoseCityBinding;
import com.cn.elvanor.databinding.ActivityCommentBinding;
import com.cn.elvanor.databinding.ActivityCommentListBinding;
import com.cn.elvanor.databinding.ActivityCompanyDetailBinding;
import com.cn.elvanor.databinding.ActivityConfirmationBinding;
import com.cn.elvanor.databinding.ActivityDepositBinding;
import com.cn.elvanor.databinding.ActivityEditPayPwdBinding;
import com.cn.elvanor.databinding.ActivityEmChatBinding;
import com.cn.elvanor.databinding.ActivityEmContactListBinding;
import com.cn.elvanor.databinding.ActivityEnrolledBinding;
import com.cn.elvanor.databinding.ActivityFotPwdBinding;
import com.cn.elvanor.databinding.ActivityImageDetailsBinding;
import com.cn.elvanor.databinding.ActivityIndexNewDetailsBinding;
import com.cn.elvanor.databinding.ActivityIndexNewsBinding;
import com.cn.elvanor.databinding.ActivityInvitingFriendsBinding;
import com.cn.elvanor.databinding.ActivityJobIntenBinding;
import com.cn.elvanor.databinding.ActivityJobListBinding;
import com.cn.elvanor.databinding.ActivityLoginBinding;
import com.cn.elvanor.databinding.ActivityLookCommentBinding;
import com.cn.elvanor.databinding.ActivityMainBinding;
import com.cn.elvanor.databinding.ActivityMontyBinding;
import com.cn.elvanor.databinding.ActivityMyCommentsBinding;
import com.cn.elvanor.databinding.ActivityMyPartBinding;
import com.cn.elvanor.databinding.ActivityMyStrategyBinding;
import com.cn.elvanor.databinding.ActivityNewPhoneBinding;
import com.cn.elvanor.databinding.ActivityOpinionBinding;
import com.cn.elvanor.databinding.ActivityOverAllBinding;
import com.cn.elvanor.databinding.ActivityPartDetailBinding;
import com.cn.elvanor.databinding.ActivityPartTimeListBinding;
import com.cn.elvanor.databinding.ActivityPaySettingBinding;
import com.cn.elvanor.databinding.ActivityPermissionDesBinding;
import com.cn.elvanor.databinding.ActivityPermissionSettingsBinding;
import com.cn.elvanor.databinding.ActivityPwdPayBinding;
import com.cn.elvanor.databinding.ActivityRecommBinding;
import com.cn.elvanor.databinding.ActivityRegisterBinding;
import com.cn.elvanor.databinding.ActivityReleaseStrategyBinding;
import com.cn.elvanor.databinding.ActivityReportBinding;
import com.cn.elvanor.databinding.ActivityResumeBinding;
import com.cn.elvanor.databinding.ActivityScoreDetailBinding;
import com.cn.elvanor.databinding.ActivitySearchBinding;
import com.cn.elvanor.databinding.ActivitySearchCityBinding;
import com.cn.elvanor.databinding.ActivitySearchStrategyBinding;
import com.cn.elvanor.databinding.ActivitySettingBinding;
import com.cn.elvanor.databinding.ActivityShangBinding;
import com.cn.elvanor.databinding.ActivitySignUpInfoBinding;
import com.cn.elvanor.databinding.ActivitySignUpSuccessBinding;
import com.cn.elvanor.databinding.ActivityStrategyDetailsBinding;
import com.cn.elvanor.databinding.ActivityStrategyIntentBinding;
import com.cn.elvanor.databinding.ActivityStrategyTypeBinding;
import com.cn.elvanor.databinding.ActivityTaskDetailsBinding;
import com.cn.elvanor.databinding.ActivityTurnOnBinding;
import com.cn.elvanor.databinding.ActivityUpdatePhoneBinding;
import com.cn.elvanor.databinding.ActivityUserAuthBinding;
import com.cn.elvanor.databinding.ActivityUserInfoBinding;
import com.cn.elvanor.databinding.ActivityUserPartBinding;
import com.cn.elvanor.databinding.ActivityUserResumeBinding;
import com.cn.elvanor.databinding.ActivityWebBannerBinding;
import com.cn.elvanor.databinding.ActivityWebBinding;
import com.cn.elvanor.databinding.ActivityWebShopBinding;
import com.cn.elvanor.databinding.ActivityWebShopDetailsBinding;
import com.cn.elvanor.databinding.ActivityWorksLinkBinding;
import com.cn.elvanor.databinding.ActivityWriteCommentBinding;
import com.cn.elvanor.databinding.ActivityWxCodeBinding;
import com.cn.elvanor.databinding.AddressItemBinding;
import com.cn.elvanor.databinding.AdvItemLayoutBinding;
import com.cn.elvanor.databinding.AdvTwoItemBinding;
import com.cn.elvanor.databinding.ChoseCityLayoutBinding;
import com.cn.elvanor.databinding.CollOnlineLayoutBinding;
import com.cn.elvanor.databinding.CommentItemBinding;
import com.cn.elvanor.databinding.DataNullBinding;
import com.cn.elvanor.databinding.DeteleDialogLayoutBinding;
import com.cn.elvanor.databinding.DialogLayoutBinding;
import com.cn.elvanor.databinding.FragmentAmapBinding;
import com.cn.elvanor.databinding.FragmentBaseVlayoutBinding;
import com.cn.elvanor.databinding.FragmentConversationBinding;
import com.cn.elvanor.databinding.FragmentIndexBinding;
import com.cn.elvanor.databinding.FragmentMineBinding;
import com.cn.elvanor.databinding.FragmentNewsBinding;
import com.cn.elvanor.databinding.FragmentScoreBinding;
import com.cn.elvanor.databinding.FragmentTaskIndexBinding;
import com.cn.elvanor.databinding.FragmentTaskScoreBinding;
import com.cn.elvanor.databinding.HeadlinesLayoutBinding;
import com.cn.elvanor.databinding.HomeLoopItemBinding;
import com.cn.elvanor.databinding.HoneItemLayoutBinding;
import com.cn.elvanor.databinding.HorzontalItemLayoutBinding;
import com.cn.elvanor.databinding.HorzontalPowerItemLayoutBinding;
import com.cn.elvanor.databinding.HorzontalTypeItemLayoutBinding;
import com.cn.elvanor.databinding.ImageLayoutBinding;
import com.cn.elvanor.databinding.IndeNewItemBinding;
import com.cn.elvanor.databinding.IndexDesteItemBinding;
import com.cn.elvanor.databinding.IndexDialogItemLayoutBinding;
import com.cn.elvanor.databinding.IndexDialogLayoutBinding;
import com.cn.elvanor.databinding.IndexLineItemBinding;
import com.cn.elvanor.databinding.IndexLoopItemBinding;
import com.cn.elvanor.databinding.IndexNewsItemBinding;
import com.cn.elvanor.databinding.IndexNewsItemLayoutBinding;
import com.cn.elvanor.databinding.IndexTextLayoutBinding;
import com.cn.elvanor.databinding.IndexTypeBtnItemBinding;
import com.cn.elvanor.databinding.ItemCommentNormalBinding;
import com.cn.elvanor.databinding.ItemCompanyDetailHeadBinding;
import com.cn.elvanor.databinding.ItemCompoanyCommentBinding;
import com.cn.elvanor.databinding.ItemCompoanyDetailNormalBinding;
import com.cn.elvanor.databinding.ItemImagecardBinding;
import com.cn.elvanor.databinding.ItemMyCommentBinding;
import com.cn.elvanor.databinding.ItemMycommentHeadviewBinding;
import com.cn.elvanor.databinding.ItemParttimeListLayoutBinding;
import com.cn.elvanor.databinding.ItemPermissionDesBinding;
import com.cn.elvanor.databinding.LayoutEmptyViewBinding;
import com.cn.elvanor.databinding.LayoutItemTtaBinding;
import com.cn.elvanor.databinding.LayoutNetworkViewBinding;
import com.cn.elvanor.databinding.MyPartLayoutBinding;
import com.cn.elvanor.databinding.OnlineItemLayoutBinding;
import com.cn.elvanor.databinding.OtherItemBinding;
import com.cn.elvanor.databinding.PartTimeItemBinding;
import com.cn.elvanor.databinding.PayDialogLayoutBinding;
import com.cn.elvanor.databinding.PushListLayoutBinding;
import com.cn.elvanor.databinding.RecyLayoutBinding;
import com.cn.elvanor.databinding.RequireItemLayoutBinding;
import com.cn.elvanor.databinding.RequireItemPartLayoutBinding;
import com.cn.elvanor.databinding.ScoreDetailItemBinding;
import com.cn.elvanor.databinding.ScoreTodayItemBinding;
import com.cn.elvanor.databinding.ShangItemBinding;
import com.cn.elvanor.databinding.ShengjiDialogBinding;
import com.cn.elvanor.databinding.SimImgBinding;
import com.cn.elvanor.databinding.StrategyIndexLayoutBinding;
import com.cn.elvanor.databinding.StrategyItemBinding;
import com.cn.elvanor.databinding.StrategyItemLayoutBinding;
import com.cn.elvanor.databinding.TaskDetailsItemLayoutBinding;
import com.cn.elvanor.databinding.TaskDialogLayoutBinding;
import com.cn.elvanor.databinding.TaskIndexItemBinding;
import com.cn.elvanor.databinding.TaskItemLayoutBinding;
import com.cn.elvanor.databinding.TaskLayoutBinding;
import com.cn.elvanor.databinding.TaskNewsLayoutBinding;
import com.cn.elvanor.databinding.TaskSerchLayoutBinding;
import com.cn.elvanor.databinding.TextLayoutBinding;
import com.cn.elvanor.databinding.TitleBarBinding;
import com.cn.elvanor.databinding.UserPartItemLayoutBinding;
import com.cn.elvanor.databinding.ViewDialogInvitefriendsBinding;
import com.cn.elvanor.databinding.ViewGuide1Binding;
import com.cn.elvanor.databinding.ViewGuideBinding;
import com.cn.elvanor.databinding.WalletTipItemBinding;
import com.cn.elvanor.databinding.WorkLinkItemBinding;

/**
 * Package-private, so only classes in android.databinding can refer to it by name. It keeps no
 * instance fields, and its answers come only from the arguments and from fixed switch labels and a
 * static table. One instance can therefore be built once and reused for any number of lookups, in
 * any order.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sets nothing, because there is no per-instance state to prepare, and building an instance has
   * no side effects.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one root view. layoutId selects a case, the view's tag must then equal
   * the "layout/<name>_0" string for that case, and only then is the binding class constructed
   * around the same view and component. For example, id R.layout.activity_login with a view tagged
   * "layout/activity_login_0" returns a new ActivityLoginBinding. The same id with an untagged
   * view throws RuntimeException, and with a view tagged "layout/activity_main_0" it throws
   * IllegalArgumentException. An id listed in no case falls through every switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, android.view.View view, int layoutId) {
    // The method is split into many switch statements that behave as one lookup. A matching case
    // always leaves the method by returning or throwing, so control reaches the next switch only
    // when layoutId matched none of the labels in this one. This block holds activity_about_us
    // through activity_bind_phone. An id such as R.layout.fragment_mine passes through it
    // untouched and is matched much further down.
    switch(layoutId) {
      // Every case repeats three steps: read the root view's tag, reject a null tag, and require
      // one exact string before building. A view tagged "layout/activity_about_us_0" yields a new
      // ActivityAboutUsBinding that wraps that same view, with the component passed through
      // unchanged.
      case com.cn.elvanor.R.layout.activity_about_us: {
        // The tag is held as Object and is only ever compared through equals on a string literal.
        // A tag of some non-String type therefore fails the match and reaches the
        // IllegalArgumentException below instead of causing a ClassCastException.
        final Object tag = view.getTag();
        // A null tag gets its own RuntimeException, kept apart from the IllegalArgumentException
        // for a wrong tag. The two messages then show whether the view carried no tag at all or
        // carried a different one.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal keeps the test exact and case-sensitive.
        // "layout/Activity_about_us_0" or "layout/activity_about_us_1" both fail and fall to the
        // throw below. Nothing is returned for a partial or prefix match.
        if("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBinding(mBindingComponent, view);
        }
        // Reached only with a non-null tag that differs from the expected literal. String
        // concatenation prints the tag through toString, giving a message such as "The tag for
        // activity_about_us is invalid. Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // The layout name is spelled the same way, activity_add_ress, in the R.layout constant, in
      // the tag literal, and in the matching getLayoutId entry. A change to any one of the three
      // has to be mirrored in the others, or the tag-to-id-to-binding round trip breaks for this
      // layout.
      case com.cn.elvanor.R.layout.activity_add_ress: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_add_ress_0".equals(tag)) {
          return new ActivityAddRessBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_ress is invalid. Received: " + tag);
      }
      // activity_address_list and activity_add_ress are separate layouts with separate tags. The
      // exact literal comparison keeps a view tagged "layout/activity_add_ress_0" from being
      // accepted under R.layout.activity_address_list.
      case com.cn.elvanor.R.layout.activity_address_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_adv: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_adv_0".equals(tag)) {
          return new ActivityAdvBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_adv is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_all_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_all_comment_0".equals(tag)) {
          return new ActivityAllCommentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_comment is invalid. Received: " + tag);
      }
      // The three auth layouts start with the same text but are kept apart by whole-string
      // equality. Passing R.layout.activity_auth with a view tagged "layout/activity_auth_info_0"
      // throws IllegalArgumentException here instead of building ActivityAuthBinding.
      case com.cn.elvanor.R.layout.activity_auth: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_auth_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_auth_info_0".equals(tag)) {
          return new ActivityAuthInfoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_info is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_auth_user: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_auth_user_0".equals(tag)) {
          return new ActivityAuthUserBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_user is invalid. Received: " + tag);
      }
      // Last case of the first block. An id that matched none of the labels above continues to the
      // next switch, so leaving the first block does not by itself mean the id is unknown.
      case com.cn.elvanor.R.layout.activity_bind_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
    }
    // The second block holds activity_chose_city through activity_index_news. A case label may
    // appear in only one of these switches, because the first switch that matches always returns
    // or throws. A duplicate label placed in a later block would never be reached.
    switch(layoutId) {
      // A view tagged "layout/activity_chose_city_0" with this id yields ActivityChoseCityBinding.
      // The layout chose_city_layout has its own id and its own tag further down, and neither tag
      // is accepted under the other's id.
      case com.cn.elvanor.R.layout.activity_chose_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_chose_city_0".equals(tag)) {
          return new ActivityChoseCityBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chose_city is invalid. Received: " + tag);
      }
      // activity_comment and activity_comment_list differ only by a suffix. A view tagged
      // "layout/activity_comment_list_0" passed with R.layout.activity_comment fails this equals
      // and throws, rather than being treated as a comment screen.
      case com.cn.elvanor.R.layout.activity_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_comment_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_comment_list_0".equals(tag)) {
          return new ActivityCommentListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
      }
      // The binding is built directly from the component and view arguments. This method keeps no
      // cache, so two calls with the same view construct two separate ActivityCompanyDetailBinding
      // objects.
      case com.cn.elvanor.R.layout.activity_company_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_company_detail_0".equals(tag)) {
          return new ActivityCompanyDetailBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_detail is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_confirmation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_confirmation_0".equals(tag)) {
          return new ActivityConfirmationBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmation is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_deposit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_deposit_0".equals(tag)) {
          return new ActivityDepositBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_edit_pay_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_edit_pay_pwd_0".equals(tag)) {
          return new ActivityEditPayPwdBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_pay_pwd is invalid. Received: " + tag);
      }
      // Tags begin with "layout/", end with "_0", and carry the layout name in between. Here that
      // name is activity_em_chat, so the view must be tagged exactly "layout/activity_em_chat_0".
      case com.cn.elvanor.R.layout.activity_em_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_em_chat_0".equals(tag)) {
          return new ActivityEmChatBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_em_chat is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_em_contact_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_em_contact_list_0".equals(tag)) {
          return new ActivityEmContactListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_em_contact_list is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_enrolled: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_enrolled_0".equals(tag)) {
          return new ActivityEnrolledBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_enrolled is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_fot_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_fot_pwd_0".equals(tag)) {
          return new ActivityFotPwdBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fot_pwd is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_image_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_image_details_0".equals(tag)) {
          return new ActivityImageDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
      }
      // activity_index_new_details and activity_index_news, the next case, share a prefix. Exact
      // equality decides which one applies, so each layout's own tag is the only one accepted for
      // its id.
      case com.cn.elvanor.R.layout.activity_index_new_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_index_new_details_0".equals(tag)) {
          return new ActivityIndexNewDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_index_new_details is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_index_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_index_news_0".equals(tag)) {
          return new ActivityIndexNewsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_index_news is invalid. Received: " + tag);
      }
    }
    // The third block holds only activity_inviting_friends, activity_job_inten and
    // activity_job_list. Blocks vary in size, and because a matching case returns or throws, how
    // the labels are spread across blocks does not change which case handles a given id.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.activity_inviting_friends: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_inviting_friends_0".equals(tag)) {
          return new ActivityInvitingFriendsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_inviting_friends is invalid. Received: " + tag);
      }
      // A view tagged "layout/activity_job_inten_0" yields ActivityJobIntenBinding. A view tagged
      // "layout/activity_job_list_0" with this same id throws IllegalArgumentException with that
      // tag in the message.
      case com.cn.elvanor.R.layout.activity_job_inten: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_job_inten_0".equals(tag)) {
          return new ActivityJobIntenBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_inten is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_job_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_job_list_0".equals(tag)) {
          return new ActivityJobListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_list is invalid. Received: " + tag);
      }
    }
    // This block holds activity_login, activity_look_comment and activity_main. Full round trip
    // for login: getLayoutId("layout/activity_login_0") returns R.layout.activity_login, and
    // passing that id back here with the same view returns ActivityLoginBinding.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_look_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_look_comment_0".equals(tag)) {
          return new ActivityLookCommentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_comment is invalid. Received: " + tag);
      }
      // A view tagged "layout/activity_main_0" yields ActivityMainBinding. An untagged view fails
      // earlier, at the null check, with "view must have a tag" instead of the message that names
      // activity_main.
      case com.cn.elvanor.R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
    }
    // This block holds activity_monty, activity_my_comments, activity_my_part and
    // activity_my_strategy. Ids from earlier blocks never reach it, because their cases have
    // already returned or thrown.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.activity_monty: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_monty_0".equals(tag)) {
          return new ActivityMontyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_monty is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_my_comments: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_comments_0".equals(tag)) {
          return new ActivityMyCommentsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_comments is invalid. Received: " + tag);
      }
      // activity_my_part, activity_user_part and my_part_layout are three distinct layouts, each
      // with its own case and tag. A view tagged "layout/my_part_layout_0" is refused here and
      // accepted only under R.layout.my_part_layout.
      case com.cn.elvanor.R.layout.activity_my_part: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_part_0".equals(tag)) {
          return new ActivityMyPartBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_part is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_my_strategy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_strategy_0".equals(tag)) {
          return new ActivityMyStrategyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_strategy is invalid. Received: " + tag);
      }
    }
    // This block holds activity_new_phone, activity_opinion and activity_over_all. Nothing in the
    // method depends on the order of its cases; only the id decides.
    switch(layoutId) {
      // activity_new_phone, activity_bind_phone and activity_update_phone each require their own
      // tag. Handing this id a view tagged "layout/activity_update_phone_0" raises
      // IllegalArgumentException here.
      case com.cn.elvanor.R.layout.activity_new_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_new_phone_0".equals(tag)) {
          return new ActivityNewPhoneBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_phone is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_opinion: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_opinion_0".equals(tag)) {
          return new ActivityOpinionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_over_all: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_over_all_0".equals(tag)) {
          return new ActivityOverAllBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_over_all is invalid. Received: " + tag);
      }
    }
    // This block holds activity_part_detail through activity_permission_settings.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.activity_part_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_part_detail_0".equals(tag)) {
          return new ActivityPartDetailBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_part_detail is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_part_time_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_part_time_list_0".equals(tag)) {
          return new ActivityPartTimeListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_part_time_list is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_pay_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_pay_setting_0".equals(tag)) {
          return new ActivityPaySettingBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_setting is invalid. Received: " + tag);
      }
      // activity_permission_des and item_permission_des are different layouts. Under this id, a
      // view tagged "layout/item_permission_des_0" fails the comparison and throws.
      case com.cn.elvanor.R.layout.activity_permission_des: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_permission_des_0".equals(tag)) {
          return new ActivityPermissionDesBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_des is invalid. Received: " + tag);
      }
      // activity_permission_settings and activity_permission_des both start with
      // "activity_permission_". Whole-string equality means neither tag is accepted under the
      // other's id.
      case com.cn.elvanor.R.layout.activity_permission_settings: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_permission_settings_0".equals(tag)) {
          return new ActivityPermissionSettingsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_settings is invalid. Received: " + tag);
      }
    }
    // The largest of the early blocks, holding activity_pwd_pay through activity_sign_up_success.
    // The three steps are the same in each case; only the layout constant, the tag literal and the
    // binding class change.
    switch(layoutId) {
      // activity_pwd_pay and activity_edit_pay_pwd, handled in the second block, are separate
      // layouts. A view tagged "layout/activity_edit_pay_pwd_0" is rejected under this id.
      case com.cn.elvanor.R.layout.activity_pwd_pay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_pwd_pay_0".equals(tag)) {
          return new ActivityPwdPayBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pwd_pay is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_recomm: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_recomm_0".equals(tag)) {
          return new ActivityRecommBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recomm is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_release_strategy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_release_strategy_0".equals(tag)) {
          return new ActivityReleaseStrategyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_release_strategy is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_report: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_resume: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_resume_0".equals(tag)) {
          return new ActivityResumeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_resume is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_score_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_score_detail_0".equals(tag)) {
          return new ActivityScoreDetailBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_score_detail is invalid. Received: " + tag);
      }
      // activity_search, activity_search_city and activity_search_strategy share a prefix. A view
      // tagged "layout/activity_search_city_0" passed with R.layout.activity_search throws here
      // instead of building ActivitySearchBinding.
      case com.cn.elvanor.R.layout.activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_search_city: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_search_city_0".equals(tag)) {
          return new ActivitySearchCityBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_city is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_search_strategy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_search_strategy_0".equals(tag)) {
          return new ActivitySearchStrategyBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_strategy is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_shang: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_shang_0".equals(tag)) {
          return new ActivityShangBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shang is invalid. Received: " + tag);
      }
      // activity_sign_up_info and activity_sign_up_success, the next case, differ only in the last
      // word. Each accepts only its own tag, so mixing the two views and ids throws.
      case com.cn.elvanor.R.layout.activity_sign_up_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_sign_up_info_0".equals(tag)) {
          return new ActivitySignUpInfoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_info is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_sign_up_success: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_sign_up_success_0".equals(tag)) {
          return new ActivitySignUpSuccessBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_success is invalid. Received: " + tag);
      }
    }
    // This block holds activity_strategy_details, activity_strategy_intent, activity_strategy_type
    // and activity_task_details.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.activity_strategy_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_strategy_details_0".equals(tag)) {
          return new ActivityStrategyDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_strategy_details is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_strategy_intent: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_strategy_intent_0".equals(tag)) {
          return new ActivityStrategyIntentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_strategy_intent is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_strategy_type: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_strategy_type_0".equals(tag)) {
          return new ActivityStrategyTypeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_strategy_type is invalid. Received: " + tag);
      }
      // activity_task_details and task_details_item_layout are separate entries. A view tagged
      // "layout/task_details_item_layout_0" with this id throws IllegalArgumentException.
      case com.cn.elvanor.R.layout.activity_task_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_task_details_0".equals(tag)) {
          return new ActivityTaskDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_details is invalid. Received: " + tag);
      }
    }
    // This block holds activity_turn_on through activity_user_resume.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.activity_turn_on: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_turn_on_0".equals(tag)) {
          return new ActivityTurnOnBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_turn_on is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_update_phone: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_update_phone_0".equals(tag)) {
          return new ActivityUpdatePhoneBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_user_auth: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_auth_0".equals(tag)) {
          return new ActivityUserAuthBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_auth is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_user_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      // activity_user_part and user_part_item_layout each require their own tag string. Only
      // "layout/activity_user_part_0" builds ActivityUserPartBinding here.
      case com.cn.elvanor.R.layout.activity_user_part: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_part_0".equals(tag)) {
          return new ActivityUserPartBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_part is invalid. Received: " + tag);
      }
      // activity_user_resume and activity_resume are different layouts, with different ids, tags
      // and binding classes. Neither tag is accepted under the other's id.
      case com.cn.elvanor.R.layout.activity_user_resume: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_resume_0".equals(tag)) {
          return new ActivityUserResumeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_resume is invalid. Received: " + tag);
      }
    }
    // This block holds the four web-prefixed activities plus activity_works_link,
    // activity_write_comment and activity_wx_code.
    switch(layoutId) {
      // activity_web, activity_web_banner, activity_web_shop and activity_web_shop_details all
      // begin with "activity_web". Because only exact equality counts, a view tagged
      // "layout/activity_web_shop_0" passed with R.layout.activity_web throws instead of building
      // ActivityWebBinding.
      case com.cn.elvanor.R.layout.activity_web: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_web_banner: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_web_banner_0".equals(tag)) {
          return new ActivityWebBannerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_banner is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_web_shop: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_web_shop_0".equals(tag)) {
          return new ActivityWebShopBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_shop is invalid. Received: " + tag);
      }
      // A view tagged "layout/activity_web_shop_details_0" yields ActivityWebShopDetailsBinding.
      // The tag "layout/activity_web_shop_0" is refused here, even though it is a prefix of the
      // expected string.
      case com.cn.elvanor.R.layout.activity_web_shop_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_web_shop_details_0".equals(tag)) {
          return new ActivityWebShopDetailsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_shop_details is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_works_link: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_works_link_0".equals(tag)) {
          return new ActivityWorksLinkBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_works_link is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_write_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_write_comment_0".equals(tag)) {
          return new ActivityWriteCommentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_comment is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.activity_wx_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_wx_code_0".equals(tag)) {
          return new ActivityWxCodeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_code is invalid. Received: " + tag);
      }
    }
    // In the order shown, this is the first block whose layouts do not start with "activity_". It
    // holds address_item, adv_item_layout and adv_two_item. These cases use the same null and
    // exact-tag checks as the activity cases.
    switch(layoutId) {
      // A view tagged "layout/address_item_0" yields AddressItemBinding. The same view passed with
      // R.layout.activity_address_list throws, because that case expects a different tag.
      case com.cn.elvanor.R.layout.address_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/address_item_0".equals(tag)) {
          return new AddressItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.adv_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/adv_item_layout_0".equals(tag)) {
          return new AdvItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adv_item_layout is invalid. Received: " + tag);
      }
      // adv_item_layout and adv_two_item each accept only their own tag. activity_adv is handled
      // in the first block with its own string.
      case com.cn.elvanor.R.layout.adv_two_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/adv_two_item_0".equals(tag)) {
          return new AdvTwoItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adv_two_item is invalid. Received: " + tag);
      }
    }
    // This block holds chose_city_layout, coll_online_layout and comment_item.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.chose_city_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/chose_city_layout_0".equals(tag)) {
          return new ChoseCityLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chose_city_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.coll_online_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/coll_online_layout_0".equals(tag)) {
          return new CollOnlineLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coll_online_layout is invalid. Received: " + tag);
      }
      // comment_item, item_comment_normal and activity_comment are three separate cases. The
      // literal checked here is "layout/comment_item_0".
      case com.cn.elvanor.R.layout.comment_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/comment_item_0".equals(tag)) {
          return new CommentItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
      }
    }
    // This block holds fragment_amap, fragment_base_vlayout and fragment_conversation. The
    // remaining fragment layouts are in the next block.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.fragment_amap: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_amap_0".equals(tag)) {
          return new FragmentAmapBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amap is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.fragment_base_vlayout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_base_vlayout_0".equals(tag)) {
          return new FragmentBaseVlayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_vlayout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.fragment_conversation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
    }
    // This block holds fragment_index through fragment_task_score.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.fragment_index: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_index_0".equals(tag)) {
          return new FragmentIndexBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.fragment_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.fragment_news: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      // fragment_score and fragment_task_score are different layouts. A view tagged
      // "layout/fragment_task_score_0" passed with R.layout.fragment_score throws
      // IllegalArgumentException.
      case com.cn.elvanor.R.layout.fragment_score: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_score_0".equals(tag)) {
          return new FragmentScoreBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.fragment_task_index: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_task_index_0".equals(tag)) {
          return new FragmentTaskIndexBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_index is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.fragment_task_score: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_task_score_0".equals(tag)) {
          return new FragmentTaskScoreBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_score is invalid. Received: " + tag);
      }
    }
    // This block holds home_loop_item through horzontal_type_item_layout. Names are used exactly
    // as spelled, since the tag check compares characters one for one.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.home_loop_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/home_loop_item_0".equals(tag)) {
          return new HomeLoopItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_loop_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.hone_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/hone_item_layout_0".equals(tag)) {
          return new HoneItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hone_item_layout is invalid. Received: " + tag);
      }
      // The three horzontal_ layouts share a prefix. Exact comparison keeps
      // "layout/horzontal_power_item_layout_0" and "layout/horzontal_type_item_layout_0" from
      // satisfying this case.
      case com.cn.elvanor.R.layout.horzontal_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/horzontal_item_layout_0".equals(tag)) {
          return new HorzontalItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horzontal_item_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.horzontal_power_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/horzontal_power_item_layout_0".equals(tag)) {
          return new HorzontalPowerItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horzontal_power_item_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.horzontal_type_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/horzontal_type_item_layout_0".equals(tag)) {
          return new HorzontalTypeItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for horzontal_type_item_layout is invalid. Received: " + tag);
      }
    }
    // This block holds inde_new_item and the index_ item, dialog, text and button layouts, ten
    // cases in all.
    switch(layoutId) {
      // inde_new_item and index_news_item are separate cases with separate tags. Only the literal
      // "layout/inde_new_item_0" builds IndeNewItemBinding.
      case com.cn.elvanor.R.layout.inde_new_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/inde_new_item_0".equals(tag)) {
          return new IndeNewItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inde_new_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.index_deste_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_deste_item_0".equals(tag)) {
          return new IndexDesteItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_deste_item is invalid. Received: " + tag);
      }
      // index_dialog_item_layout and index_dialog_layout, the next case, are told apart only by
      // the full tag string. Either one passed with the other's id throws.
      case com.cn.elvanor.R.layout.index_dialog_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_dialog_item_layout_0".equals(tag)) {
          return new IndexDialogItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_dialog_item_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.index_dialog_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_dialog_layout_0".equals(tag)) {
          return new IndexDialogLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_dialog_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.index_line_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_line_item_0".equals(tag)) {
          return new IndexLineItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_line_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.index_loop_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_loop_item_0".equals(tag)) {
          return new IndexLoopItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_loop_item is invalid. Received: " + tag);
      }
      // index_news_item and index_news_item_layout, the next case, differ by a suffix. A view
      // tagged "layout/index_news_item_layout_0" fails this check because equals requires the
      // whole string to match.
      case com.cn.elvanor.R.layout.index_news_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_news_item_0".equals(tag)) {
          return new IndexNewsItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_news_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.index_news_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_news_item_layout_0".equals(tag)) {
          return new IndexNewsItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_news_item_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.index_text_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_text_layout_0".equals(tag)) {
          return new IndexTextLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_text_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.index_type_btn_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/index_type_btn_item_0".equals(tag)) {
          return new IndexTypeBtnItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_type_btn_item is invalid. Received: " + tag);
      }
    }
    // This block holds item_comment_normal, item_company_detail_head, item_compoany_comment and
    // item_compoany_detail_normal.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.item_comment_normal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_comment_normal_0".equals(tag)) {
          return new ItemCommentNormalBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_normal is invalid. Received: " + tag);
      }
      // item_company_detail_head and the item_compoany_ layouts are spelled differently. Each case
      // expects its own spelling in the tag, and a tag written with the other spelling fails.
      case com.cn.elvanor.R.layout.item_company_detail_head: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_company_detail_head_0".equals(tag)) {
          return new ItemCompanyDetailHeadBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_company_detail_head is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.item_compoany_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_compoany_comment_0".equals(tag)) {
          return new ItemCompoanyCommentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_compoany_comment is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.item_compoany_detail_normal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_compoany_detail_normal_0".equals(tag)) {
          return new ItemCompoanyDetailNormalBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_compoany_detail_normal is invalid. Received: " + tag);
      }
    }
    // This block holds item_my_comment and item_mycomment_headview. Their tags differ by an
    // underscore and a suffix, and each case accepts only its own.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.item_my_comment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_my_comment_0".equals(tag)) {
          return new ItemMyCommentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_comment is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.item_mycomment_headview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mycomment_headview_0".equals(tag)) {
          return new ItemMycommentHeadviewBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mycomment_headview is invalid. Received: " + tag);
      }
    }
    // This block holds item_parttime_list_layout and item_permission_des.
    switch(layoutId) {
      // item_parttime_list_layout, part_time_item and activity_part_time_list are three different
      // cases. Only the tag "layout/item_parttime_list_layout_0" builds
      // ItemParttimeListLayoutBinding.
      case com.cn.elvanor.R.layout.item_parttime_list_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_parttime_list_layout_0".equals(tag)) {
          return new ItemParttimeListLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_parttime_list_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.item_permission_des: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_permission_des_0".equals(tag)) {
          return new ItemPermissionDesBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_des is invalid. Received: " + tag);
      }
    }
    // This block holds online_item_layout and other_item. coll_online_layout, which shares part of
    // the name, is handled in an earlier block with its own tag.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.online_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/online_item_layout_0".equals(tag)) {
          return new OnlineItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for online_item_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.other_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/other_item_0".equals(tag)) {
          return new OtherItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for other_item is invalid. Received: " + tag);
      }
    }
    // This block holds part_time_item and pay_dialog_layout.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.part_time_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/part_time_item_0".equals(tag)) {
          return new PartTimeItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for part_time_item is invalid. Received: " + tag);
      }
      // pay_dialog_layout is one of several dialog layouts, alongside task_dialog_layout,
      // index_dialog_layout, dialog_layout and detele_dialog_layout. Each accepts only its own
      // tag, so a view built from one cannot be bound under another's id.
      case com.cn.elvanor.R.layout.pay_dialog_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pay_dialog_layout_0".equals(tag)) {
          return new PayDialogLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pay_dialog_layout is invalid. Received: " + tag);
      }
    }
    // This block holds require_item_layout, require_item_part_layout, score_detail_item and
    // score_today_item.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.require_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/require_item_layout_0".equals(tag)) {
          return new RequireItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for require_item_layout is invalid. Received: " + tag);
      }
      // require_item_part_layout and require_item_layout differ only by the inserted "part_". A
      // view tagged "layout/require_item_layout_0" passed with this id throws
      // IllegalArgumentException.
      case com.cn.elvanor.R.layout.require_item_part_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/require_item_part_layout_0".equals(tag)) {
          return new RequireItemPartLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for require_item_part_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.score_detail_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/score_detail_item_0".equals(tag)) {
          return new ScoreDetailItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for score_detail_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.score_today_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/score_today_item_0".equals(tag)) {
          return new ScoreTodayItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for score_today_item is invalid. Received: " + tag);
      }
    }
    // This block holds shang_item and shengji_dialog. activity_shang is a separate case in an
    // earlier block with its own tag.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.shang_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/shang_item_0".equals(tag)) {
          return new ShangItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shang_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.shengji_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/shengji_dialog_0".equals(tag)) {
          return new ShengjiDialogBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shengji_dialog is invalid. Received: " + tag);
      }
    }
    // This block holds strategy_index_layout, strategy_item and strategy_item_layout.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.strategy_index_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/strategy_index_layout_0".equals(tag)) {
          return new StrategyIndexLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for strategy_index_layout is invalid. Received: " + tag);
      }
      // strategy_item and strategy_item_layout, the next case, differ by a suffix.
      // "layout/strategy_item_layout_0" does not equal "layout/strategy_item_0", so each view
      // binds only under its own id.
      case com.cn.elvanor.R.layout.strategy_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/strategy_item_0".equals(tag)) {
          return new StrategyItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for strategy_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.strategy_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/strategy_item_layout_0".equals(tag)) {
          return new StrategyItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for strategy_item_layout is invalid. Received: " + tag);
      }
    }
    // This block holds task_details_item_layout through title_bar, nine cases that include the
    // text_layout and title_bar layouts.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.task_details_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/task_details_item_layout_0".equals(tag)) {
          return new TaskDetailsItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_details_item_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.task_dialog_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/task_dialog_layout_0".equals(tag)) {
          return new TaskDialogLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_dialog_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.task_index_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/task_index_item_0".equals(tag)) {
          return new TaskIndexItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_index_item is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.task_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/task_item_layout_0".equals(tag)) {
          return new TaskItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_item_layout is invalid. Received: " + tag);
      }
      // task_layout is the shortest of the task_ names. Its literal "layout/task_layout_0" is
      // still compared in full, so tags of task_item_layout or task_news_layout are refused here.
      case com.cn.elvanor.R.layout.task_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/task_layout_0".equals(tag)) {
          return new TaskLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.task_news_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/task_news_layout_0".equals(tag)) {
          return new TaskNewsLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_news_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.task_serch_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/task_serch_layout_0".equals(tag)) {
          return new TaskSerchLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for task_serch_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.text_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/text_layout_0".equals(tag)) {
          return new TextLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for text_layout is invalid. Received: " + tag);
      }
      // A view tagged "layout/title_bar_0" yields TitleBarBinding. Like every other case here, the
      // binding receives the component and the view exactly as passed in.
      case com.cn.elvanor.R.layout.title_bar: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/title_bar_0".equals(tag)) {
          return new TitleBarBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
      }
    }
    // This block holds view_dialog_invitefriends, view_guide and view_guide1.
    switch(layoutId) {
      case com.cn.elvanor.R.layout.view_dialog_invitefriends: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_dialog_invitefriends_0".equals(tag)) {
          return new ViewDialogInvitefriendsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_invitefriends is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.view_guide: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_guide_0".equals(tag)) {
          return new ViewGuideBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guide is invalid. Received: " + tag);
      }
      // view_guide1 and view_guide both map to binding classes of their own. The literal
      // "layout/view_guide1_0" is not equal to "layout/view_guide_0", so the two never match each
      // other.
      case com.cn.elvanor.R.layout.view_guide1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/view_guide1_0".equals(tag)) {
          return new ViewGuide1Binding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_guide1 is invalid. Received: " + tag);
      }
    }
    // The last block mixes activity_chat with data_null and several dialog, item and layout_
    // entries, so its cases are not in name order with the earlier blocks. An id that matches
    // nothing here leaves the method through the final return below.
    switch(layoutId) {
      // activity_chat and activity_em_chat are separate layouts. Only "layout/activity_chat_0"
      // builds ActivityChatBinding, so a view tagged for the other one throws here.
      case com.cn.elvanor.R.layout.activity_chat: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      // A view tagged "layout/data_null_0" yields DataNullBinding. data_null, layout_empty_view
      // and layout_network_view are three separate cases with separate tags.
      case com.cn.elvanor.R.layout.data_null: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/data_null_0".equals(tag)) {
          return new DataNullBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for data_null is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.detele_dialog_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/detele_dialog_layout_0".equals(tag)) {
          return new DeteleDialogLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for detele_dialog_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.dialog_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_layout_0".equals(tag)) {
          return new DialogLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.headlines_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/headlines_layout_0".equals(tag)) {
          return new HeadlinesLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for headlines_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.image_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/image_layout_0".equals(tag)) {
          return new ImageLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for image_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.item_imagecard: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_imagecard_0".equals(tag)) {
          return new ItemImagecardBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_imagecard is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.layout_empty_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_empty_view_0".equals(tag)) {
          return new LayoutEmptyViewBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.layout_item_tta: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_item_tta_0".equals(tag)) {
          return new LayoutItemTtaBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tta is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.layout_network_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_network_view_0".equals(tag)) {
          return new LayoutNetworkViewBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_network_view is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.my_part_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/my_part_layout_0".equals(tag)) {
          return new MyPartLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_part_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.push_list_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/push_list_layout_0".equals(tag)) {
          return new PushListLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for push_list_layout is invalid. Received: " + tag);
      }
      // recy_layout accepts only "layout/recy_layout_0". The check is the same as in every other
      // case: null tag, then exact string, then construction.
      case com.cn.elvanor.R.layout.recy_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/recy_layout_0".equals(tag)) {
          return new RecyLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recy_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.sim_img: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/sim_img_0".equals(tag)) {
          return new SimImgBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sim_img is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.user_part_item_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/user_part_item_layout_0".equals(tag)) {
          return new UserPartItemLayoutBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_part_item_layout is invalid. Received: " + tag);
      }
      case com.cn.elvanor.R.layout.wallet_tip_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/wallet_tip_item_0".equals(tag)) {
          return new WalletTipItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wallet_tip_item is invalid. Received: " + tag);
      }
      // Last case of the last block. A view tagged "layout/work_link_item_0" yields
      // WorkLinkItemBinding, while activity_works_link is matched only by its own tag in an
      // earlier block.
      case com.cn.elvanor.R.layout.work_link_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/work_link_item_0".equals(tag)) {
          return new WorkLinkItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for work_link_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matched no label in any switch. The view is not inspected in that
    // case, so even an untagged view gets null rather than an exception. This includes id 0, which
    // getLayoutId returns for unknown tags, because Android resource ids are never 0.
    return null;
  }

  /**
   * Ignores all three arguments and returns null for every call. No layout handled by this class
   * can be bound from an array of several root views, so callers of this overload receive null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, android.view.View[] views, int layoutId) {
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: given the full tag string, returns the layout id
   * whose case expects that tag, or 0. For example, "layout/task_layout_0" returns
   * R.layout.task_layout, while "layout/task_layout_1", "task_layout" or "" all return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException in Java, so null is turned into 0
    // first. This puts it in the same "not found" result as any unlisted tag.
    if (tag == null) {
      return 0;
    }
    // A String switch compares the hash code and then equals, so the order of the cases does not
    // matter for the result, and matching is exact and case-sensitive. Each listed tag maps to a
    // single layout constant.
    switch(tag) {
      // A view tagged "layout/activity_opinion_0" resolves to R.layout.activity_opinion. Passing
      // that id and the same view to getDataBinder then builds ActivityOpinionBinding, because the
      // tag literals in both methods agree.
      case "layout/activity_opinion_0": {
        return com.cn.elvanor.R.layout.activity_opinion;
      }
      case "layout/task_layout_0": {
        return com.cn.elvanor.R.layout.task_layout;
      }
      case "layout/activity_strategy_type_0": {
        return com.cn.elvanor.R.layout.activity_strategy_type;
      }
      case "layout/other_item_0": {
        return com.cn.elvanor.R.layout.other_item;
      }
      case "layout/strategy_index_layout_0": {
        return com.cn.elvanor.R.layout.strategy_index_layout;
      }
      case "layout/index_line_item_0": {
        return com.cn.elvanor.R.layout.index_line_item;
      }
      case "layout/activity_part_time_list_0": {
        return com.cn.elvanor.R.layout.activity_part_time_list;
      }
      case "layout/item_compoany_comment_0": {
        return com.cn.elvanor.R.layout.item_compoany_comment;
      }
      case "layout/fragment_task_score_0": {
        return com.cn.elvanor.R.layout.fragment_task_score;
      }
      case "layout/layout_network_view_0": {
        return com.cn.elvanor.R.layout.layout_network_view;
      }
      case "layout/fragment_task_index_0": {
        return com.cn.elvanor.R.layout.fragment_task_index;
      }
      case "layout/activity_inviting_friends_0": {
        return com.cn.elvanor.R.layout.activity_inviting_friends;
      }
      case "layout/activity_my_strategy_0": {
        return com.cn.elvanor.R.layout.activity_my_strategy;
      }
      case "layout/item_compoany_detail_normal_0": {
        return com.cn.elvanor.R.layout.item_compoany_detail_normal;
      }
      case "layout/online_item_layout_0": {
        return com.cn.elvanor.R.layout.online_item_layout;
      }
      // "layout/sim_img_0" resolves to R.layout.sim_img, one of the layouts handled in the last
      // switch of getDataBinder. Where a case sits there has no effect on this mapping.
      case "layout/sim_img_0": {
        return com.cn.elvanor.R.layout.sim_img;
      }
      case "layout/activity_adv_0": {
        return com.cn.elvanor.R.layout.activity_adv;
      }
      case "layout/activity_search_strategy_0": {
        return com.cn.elvanor.R.layout.activity_search_strategy;
      }
      case "layout/activity_web_0": {
        return com.cn.elvanor.R.layout.activity_web;
      }
      case "layout/activity_recomm_0": {
        return com.cn.elvanor.R.layout.activity_recomm;
      }
      case "layout/activity_index_new_details_0": {
        return com.cn.elvanor.R.layout.activity_index_new_details;
      }
      case "layout/activity_web_shop_details_0": {
        return com.cn.elvanor.R.layout.activity_web_shop_details;
      }
      case "layout/item_mycomment_headview_0": {
        return com.cn.elvanor.R.layout.item_mycomment_headview;
      }
      case "layout/task_details_item_layout_0": {
        return com.cn.elvanor.R.layout.task_details_item_layout;
      }
      case "layout/task_news_layout_0": {
        return com.cn.elvanor.R.layout.task_news_layout;
      }
      case "layout/adv_two_item_0": {
        return com.cn.elvanor.R.layout.adv_two_item;
      }
      case "layout/activity_part_detail_0": {
        return com.cn.elvanor.R.layout.activity_part_detail;
      }
      case "layout/activity_setting_0": {
        return com.cn.elvanor.R.layout.activity_setting;
      }
      case "layout/fragment_amap_0": {
        return com.cn.elvanor.R.layout.fragment_amap;
      }
      case "layout/horzontal_power_item_layout_0": {
        return com.cn.elvanor.R.layout.horzontal_power_item_layout;
      }
      case "layout/activity_new_phone_0": {
        return com.cn.elvanor.R.layout.activity_new_phone;
      }
      case "layout/activity_report_0": {
        return com.cn.elvanor.R.layout.activity_report;
      }
      case "layout/push_list_layout_0": {
        return com.cn.elvanor.R.layout.push_list_layout;
      }
      case "layout/activity_release_strategy_0": {
        return com.cn.elvanor.R.layout.activity_release_strategy;
      }
      case "layout/user_part_item_layout_0": {
        return com.cn.elvanor.R.layout.user_part_item_layout;
      }
      case "layout/activity_resume_0": {
        return com.cn.elvanor.R.layout.activity_resume;
      }
      case "layout/strategy_item_layout_0": {
        return com.cn.elvanor.R.layout.strategy_item_layout;
      }
      case "layout/shang_item_0": {
        return com.cn.elvanor.R.layout.shang_item;
      }
      case "layout/fragment_mine_0": {
        return com.cn.elvanor.R.layout.fragment_mine;
      }
      case "layout/activity_works_link_0": {
        return com.cn.elvanor.R.layout.activity_works_link;
      }
      case "layout/fragment_news_0": {
        return com.cn.elvanor.R.layout.fragment_news;
      }
      case "layout/strategy_item_0": {
        return com.cn.elvanor.R.layout.strategy_item;
      }
      case "layout/activity_pay_setting_0": {
        return com.cn.elvanor.R.layout.activity_pay_setting;
      }
      case "layout/index_news_item_0": {
        return com.cn.elvanor.R.layout.index_news_item;
      }
      case "layout/activity_my_comments_0": {
        return com.cn.elvanor.R.layout.activity_my_comments;
      }
      case "layout/activity_pwd_pay_0": {
        return com.cn.elvanor.R.layout.activity_pwd_pay;
      }
      case "layout/activity_strategy_intent_0": {
        return com.cn.elvanor.R.layout.activity_strategy_intent;
      }
      case "layout/detele_dialog_layout_0": {
        return com.cn.elvanor.R.layout.detele_dialog_layout;
      }
      case "layout/layout_item_tta_0": {
        return com.cn.elvanor.R.layout.layout_item_tta;
      }
      case "layout/recy_layout_0": {
        return com.cn.elvanor.R.layout.recy_layout;
      }
      case "layout/activity_auth_info_0": {
        return com.cn.elvanor.R.layout.activity_auth_info;
      }
      case "layout/my_part_layout_0": {
        return com.cn.elvanor.R.layout.my_part_layout;
      }
      case "layout/item_company_detail_head_0": {
        return com.cn.elvanor.R.layout.item_company_detail_head;
      }
      case "layout/activity_edit_pay_pwd_0": {
        return com.cn.elvanor.R.layout.activity_edit_pay_pwd;
      }
      case "layout/activity_user_auth_0": {
        return com.cn.elvanor.R.layout.activity_user_auth;
      }
      case "layout/chose_city_layout_0": {
        return com.cn.elvanor.R.layout.chose_city_layout;
      }
      case "layout/shengji_dialog_0": {
        return com.cn.elvanor.R.layout.shengji_dialog;
      }
      case "layout/activity_all_comment_0": {
        return com.cn.elvanor.R.layout.activity_all_comment;
      }
      case "layout/horzontal_type_item_layout_0": {
        return com.cn.elvanor.R.layout.horzontal_type_item_layout;
      }
      case "layout/item_comment_normal_0": {
        return com.cn.elvanor.R.layout.item_comment_normal;
      }
      case "layout/item_imagecard_0": {
        return com.cn.elvanor.R.layout.item_imagecard;
      }
      case "layout/index_type_btn_item_0": {
        return com.cn.elvanor.R.layout.index_type_btn_item;
      }
      case "layout/activity_auth_user_0": {
        return com.cn.elvanor.R.layout.activity_auth_user;
      }
      case "layout/dialog_layout_0": {
        return com.cn.elvanor.R.layout.dialog_layout;
      }
      case "layout/part_time_item_0": {
        return com.cn.elvanor.R.layout.part_time_item;
      }
      // "layout/view_guide1_0" and "layout/view_guide_0", a few cases below, are separate labels.
      // Each returns its own layout id, and neither string is a match for the other.
      case "layout/view_guide1_0": {
        return com.cn.elvanor.R.layout.view_guide1;
      }
      case "layout/activity_user_info_0": {
        return com.cn.elvanor.R.layout.activity_user_info;
      }
      case "layout/wallet_tip_item_0": {
        return com.cn.elvanor.R.layout.wallet_tip_item;
      }
      case "layout/activity_enrolled_0": {
        return com.cn.elvanor.R.layout.activity_enrolled;
      }
      case "layout/task_serch_layout_0": {
        return com.cn.elvanor.R.layout.task_serch_layout;
      }
      case "layout/view_guide_0": {
        return com.cn.elvanor.R.layout.view_guide;
      }
      case "layout/hone_item_layout_0": {
        return com.cn.elvanor.R.layout.hone_item_layout;
      }
      case "layout/activity_login_0": {
        return com.cn.elvanor.R.layout.activity_login;
      }
      case "layout/activity_my_part_0": {
        return com.cn.elvanor.R.layout.activity_my_part;
      }
      case "layout/activity_user_part_0": {
        return com.cn.elvanor.R.layout.activity_user_part;
      }
      case "layout/activity_comment_0": {
        return com.cn.elvanor.R.layout.activity_comment;
      }
      case "layout/work_link_item_0": {
        return com.cn.elvanor.R.layout.work_link_item;
      }
      case "layout/activity_index_news_0": {
        return com.cn.elvanor.R.layout.activity_index_news;
      }
      case "layout/title_bar_0": {
        return com.cn.elvanor.R.layout.title_bar;
      }
      case "layout/activity_look_comment_0": {
        return com.cn.elvanor.R.layout.activity_look_comment;
      }
      case "layout/item_parttime_list_layout_0": {
        return com.cn.elvanor.R.layout.item_parttime_list_layout;
      }
      case "layout/activity_sign_up_info_0": {
        return com.cn.elvanor.R.layout.activity_sign_up_info;
      }
      case "layout/layout_empty_view_0": {
        return com.cn.elvanor.R.layout.layout_empty_view;
      }
      case "layout/headlines_layout_0": {
        return com.cn.elvanor.R.layout.headlines_layout;
      }
      case "layout/item_my_comment_0": {
        return com.cn.elvanor.R.layout.item_my_comment;
      }
      case "layout/activity_update_phone_0": {
        return com.cn.elvanor.R.layout.activity_update_phone;
      }
      case "layout/fragment_conversation_0": {
        return com.cn.elvanor.R.layout.fragment_conversation;
      }
      case "layout/activity_task_details_0": {
        return com.cn.elvanor.R.layout.activity_task_details;
      }
      case "layout/task_index_item_0": {
        return com.cn.elvanor.R.layout.task_index_item;
      }
      case "layout/activity_auth_0": {
        return com.cn.elvanor.R.layout.activity_auth;
      }
      case "layout/activity_search_0": {
        return com.cn.elvanor.R.layout.activity_search;
      }
      case "layout/index_dialog_layout_0": {
        return com.cn.elvanor.R.layout.index_dialog_layout;
      }
      // "layout/activity_chat_0" maps to R.layout.activity_chat. That id is handled in the final
      // switch of getDataBinder, which still accepts it like any earlier one.
      case "layout/activity_chat_0": {
        return com.cn.elvanor.R.layout.activity_chat;
      }
      case "layout/comment_item_0": {
        return com.cn.elvanor.R.layout.comment_item;
      }
      case "layout/activity_fot_pwd_0": {
        return com.cn.elvanor.R.layout.activity_fot_pwd;
      }
      case "layout/activity_user_resume_0": {
        return com.cn.elvanor.R.layout.activity_user_resume;
      }
      case "layout/activity_image_details_0": {
        return com.cn.elvanor.R.layout.activity_image_details;
      }
      case "layout/pay_dialog_layout_0": {
        return com.cn.elvanor.R.layout.pay_dialog_layout;
      }
      case "layout/home_loop_item_0": {
        return com.cn.elvanor.R.layout.home_loop_item;
      }
      case "layout/coll_online_layout_0": {
        return com.cn.elvanor.R.layout.coll_online_layout;
      }
      case "layout/activity_confirmation_0": {
        return com.cn.elvanor.R.layout.activity_confirmation;
      }
      case "layout/index_news_item_layout_0": {
        return com.cn.elvanor.R.layout.index_news_item_layout;
      }
      // For "layout/activity_main_0" this returns R.layout.activity_main. With
      // "layout/activity_main_1" no case matches and the method returns 0.
      case "layout/activity_main_0": {
        return com.cn.elvanor.R.layout.activity_main;
      }
      case "layout/activity_sign_up_success_0": {
        return com.cn.elvanor.R.layout.activity_sign_up_success;
      }
      case "layout/text_layout_0": {
        return com.cn.elvanor.R.layout.text_layout;
      }
      case "layout/fragment_base_vlayout_0": {
        return com.cn.elvanor.R.layout.fragment_base_vlayout;
      }
      case "layout/activity_deposit_0": {
        return com.cn.elvanor.R.layout.activity_deposit;
      }
      case "layout/activity_chose_city_0": {
        return com.cn.elvanor.R.layout.activity_chose_city;
      }
      case "layout/fragment_score_0": {
        return com.cn.elvanor.R.layout.fragment_score;
      }
      case "layout/activity_web_shop_0": {
        return com.cn.elvanor.R.layout.activity_web_shop;
      }
      case "layout/fragment_index_0": {
        return com.cn.elvanor.R.layout.fragment_index;
      }
      case "layout/activity_bind_phone_0": {
        return com.cn.elvanor.R.layout.activity_bind_phone;
      }
      case "layout/activity_monty_0": {
        return com.cn.elvanor.R.layout.activity_monty;
      }
      case "layout/address_item_0": {
        return com.cn.elvanor.R.layout.address_item;
      }
      case "layout/score_today_item_0": {
        return com.cn.elvanor.R.layout.score_today_item;
      }
      case "layout/item_permission_des_0": {
        return com.cn.elvanor.R.layout.item_permission_des;
      }
      case "layout/activity_strategy_details_0": {
        return com.cn.elvanor.R.layout.activity_strategy_details;
      }
      case "layout/score_detail_item_0": {
        return com.cn.elvanor.R.layout.score_detail_item;
      }
      case "layout/activity_permission_settings_0": {
        return com.cn.elvanor.R.layout.activity_permission_settings;
      }
      case "layout/require_item_layout_0": {
        return com.cn.elvanor.R.layout.require_item_layout;
      }
      case "layout/image_layout_0": {
        return com.cn.elvanor.R.layout.image_layout;
      }
      case "layout/activity_em_contact_list_0": {
        return com.cn.elvanor.R.layout.activity_em_contact_list;
      }
      case "layout/require_item_part_layout_0": {
        return com.cn.elvanor.R.layout.require_item_part_layout;
      }
      case "layout/activity_about_us_0": {
        return com.cn.elvanor.R.layout.activity_about_us;
      }
      case "layout/activity_wx_code_0": {
        return com.cn.elvanor.R.layout.activity_wx_code;
      }
      case "layout/task_item_layout_0": {
        return com.cn.elvanor.R.layout.task_item_layout;
      }
      case "layout/horzontal_item_layout_0": {
        return com.cn.elvanor.R.layout.horzontal_item_layout;
      }
      case "layout/activity_web_banner_0": {
        return com.cn.elvanor.R.layout.activity_web_banner;
      }
      case "layout/activity_turn_on_0": {
        return com.cn.elvanor.R.layout.activity_turn_on;
      }
      case "layout/index_dialog_item_layout_0": {
        return com.cn.elvanor.R.layout.index_dialog_item_layout;
      }
      case "layout/adv_item_layout_0": {
        return com.cn.elvanor.R.layout.adv_item_layout;
      }
      case "layout/index_loop_item_0": {
        return com.cn.elvanor.R.layout.index_loop_item;
      }
      case "layout/activity_shang_0": {
        return com.cn.elvanor.R.layout.activity_shang;
      }
      case "layout/task_dialog_layout_0": {
        return com.cn.elvanor.R.layout.task_dialog_layout;
      }
      case "layout/activity_em_chat_0": {
        return com.cn.elvanor.R.layout.activity_em_chat;
      }
      case "layout/activity_over_all_0": {
        return com.cn.elvanor.R.layout.activity_over_all;
      }
      case "layout/activity_write_comment_0": {
        return com.cn.elvanor.R.layout.activity_write_comment;
      }
      case "layout/activity_job_inten_0": {
        return com.cn.elvanor.R.layout.activity_job_inten;
      }
      case "layout/index_deste_item_0": {
        return com.cn.elvanor.R.layout.index_deste_item;
      }
      case "layout/view_dialog_invitefriends_0": {
        return com.cn.elvanor.R.layout.view_dialog_invitefriends;
      }
      case "layout/activity_add_ress_0": {
        return com.cn.elvanor.R.layout.activity_add_ress;
      }
      case "layout/activity_search_city_0": {
        return com.cn.elvanor.R.layout.activity_search_city;
      }
      case "layout/activity_comment_list_0": {
        return com.cn.elvanor.R.layout.activity_comment_list;
      }
      case "layout/activity_score_detail_0": {
        return com.cn.elvanor.R.layout.activity_score_detail;
      }
      case "layout/index_text_layout_0": {
        return com.cn.elvanor.R.layout.index_text_layout;
      }
      // "layout/data_null_0" maps to R.layout.data_null. The layout name inside the tag is what
      // ties this label to the constant, and both must be spelled identically.
      case "layout/data_null_0": {
        return com.cn.elvanor.R.layout.data_null;
      }
      case "layout/inde_new_item_0": {
        return com.cn.elvanor.R.layout.inde_new_item;
      }
      case "layout/activity_permission_des_0": {
        return com.cn.elvanor.R.layout.activity_permission_des;
      }
      case "layout/activity_register_0": {
        return com.cn.elvanor.R.layout.activity_register;
      }
      case "layout/activity_job_list_0": {
        return com.cn.elvanor.R.layout.activity_job_list;
      }
      case "layout/activity_address_list_0": {
        return com.cn.elvanor.R.layout.activity_address_list;
      }
      // Last label. After a miss on all the cases above, control reaches the return 0 below.
      case "layout/activity_company_detail_0": {
        return com.cn.elvanor.R.layout.activity_company_detail;
      }
    }
    // 0 signals an unlisted tag. No Android resource id is 0, so a caller can test for it, and
    // passing it on to getDataBinder yields null instead of a binding.
    return 0;
  }

  /**
   * Turns a small integer into one of nine fixed strings by indexing the nested table. For
   * example, 0 gives "_all", 4 gives "content", and 8 gives "url". Both -1 and 9 fall outside the
   * table and return null instead of throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both bounds are checked before indexing. Without the lower bound a negative id would raise
    // ArrayIndexOutOfBoundsException, and without the upper bound so would any id from 9 up.
    // Reading sKeys.length here is also what first initializes InnerBrLookup.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        // The index is the position in sKeys, so inserting or reordering entries in the table
        // changes which string each id returns.
        return (InnerBrLookup.sKeys[localId]);
    }
    // null signals an id outside 0 to 8. No exception is raised for these ids.
    return null;
  }

  /**
   * Nested static holder for the string table. Java initializes a nested class only on first use
   * of its static members, so the array is created on the first call to convertBrIdToString and
   * not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by id: 0 "_all", 1 "add", 2 "adv", 3 "aid", 4 "content", 5 "explain_type", 6 "job",
     * 7 "title", 8 "url". The upper bound in convertBrIdToString is this array's length, so
     * growing or shrinking the array moves that bound with it.
     */
    static String[] sKeys = new String[]{
            "_all",
            "add",
            "adv",
            "aid",
            "content",
            "explain_type",
            "job",
            "title",
            "url"};
  }
}
