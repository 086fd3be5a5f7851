/*
 * Turns the data binding framework's keys into what they stand for: a layout resource id plus an
 * inflated root view becomes a generated binding instance, a layout tag string becomes that
 * layout's resource id, and a numeric variable id becomes the variable's name. getLayoutId and
 * getDataBinder both key on layout ids, so a tag read from a view can be turned into an id and
 * that id into a binding. Ids come from two R classes, the app's imported R and the common
 * module's fully qualified R, and each layout has to be named through the same one in both
 * switches. The mapper keeps no instance state; the only shared data is the variable-name table,
 * built once in a nested holder class the first time a name is requested.
 */
package android.databinding;

import android.view.View;

import com.zaltano.edu369.teacher.R;

import app.databinding.AccountListBinding;
import app.databinding.AdapterFillQuestionBinding;
import app.databinding.AdapterMessageListItemBinding;
import app.databinding.AdvertBinding;
import app.databinding.BaseViewBinding;
import app.databinding.BindingEmptyViewBinding;
import app.databinding.BindingViewEmptyContentBinding;
import app.databinding.BindingViewNetworkErrorBinding;
import app.databinding.ActivityGalleryImageBinding;
import app.databinding.ClassModuleHeaderItemBinding;
import app.databinding.ClassModuleItemBinding;
import app.databinding.CommonDialogAnswerCardBinding;
import app.databinding.CommonDialogVideoBinding;
import app.databinding.CommonSlidingMenuBinding;
import app.databinding.CommonViewPublishComponentBinding;
import app.databinding.CommonViewQuestionContainerBinding;
import app.databinding.CommonViewQuestionTitleBinding;
import app.databinding.CommonViewSimplePublishComponentBinding;
import app.databinding.CommonXrecyclerviewBinding;
import app.databinding.DialogPublishBinding;
import app.databinding.DialogTipBoxTwoButtonBinding;
import app.databinding.DialogTwoButtonBinding;
import app.databinding.DialogVideoPlayerBinding;
import app.databinding.EmptyContentBinding;
import app.databinding.FragmentCommonTeachingClassModuleBinding;
import app.databinding.LoadingDialogBinding;
import app.databinding.PopupSimpleListBinding;
import app.databinding.PopupWindowChoiceBinding;
import app.databinding.PopupWindowChoiceLeftBinding;
import app.databinding.PopupWindowRecyclerViewBinding;
import app.databinding.PopupWindowRecyclerViewMatchParentBinding;
import app.databinding.ToolbarTopBinding;
import app.databinding.TopbarMenuBinding;
import app.databinding.UvvPlayerDefinitionBinding;
import app.databinding.ViewAnswerCardTitleBinding;
import app.databinding.GalleryImageBinding;
import app.databinding.ImageBinding;
import app.databinding.MonthItemBinding;
import app.databinding.PaintPalletBinding;
import app.databinding.PaletteContainerBinding;
import app.databinding.PaletteControlBarBinding;
import app.databinding.PaletteWebViewBinding;
import app.databinding.PaperResultBinding;
import app.databinding.QuestionFilterBinding;
import app.databinding.NotificationDetailBinding;
import app.databinding.PaletteGalleryImageBinding;
import app.databinding.PaletteLocalOfficeBinding;
import app.databinding.PaletteOfficeBinding;
import app.databinding.PaletteWebviewBinding;
import app.databinding.PaletteBinding;
import app.databinding.PreviewImageBinding;
import app.databinding.PreviewLocalOfficeBinding;
import app.databinding.VerticalPaperBinding;
import app.databinding.NewsTypeNoneBinding;
import app.databinding.SimpleFilterItemBinding;
import app.databinding.SimpleListItemBinding;
import app.databinding.TeachingClassModuleHeaderBinding;
import app.databinding.SimpleQuestionBinding;
import app.databinding.ModuleHeaderBinding;
import app.databinding.LookMoreItemBinding;
import app.databinding.MessageItemBinding;
import app.databinding.ToolbarBinding;
import app.databinding.WeakResultBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewFileBinding;
import databinding2.ActivityAddDiscussBinding;
import databinding2.AnalysisBinding;
import databinding2.AttendanceBinding;
import databinding2.ActivityAttendanceClassStatisticsBinding;
import databinding2.AttendanceDetailBinding;
import databinding2.BottomTabFragmentBinding;
import databinding2.ChooseChapterListBinding;
import databinding2.ChooseJoinPersonBinding;
import databinding2.ChooseQuestionWayBinding;
import databinding2.ChooseResourceBinding;
import databinding2.ActivityClassJobDetailInfoBinding;
import databinding2.ActivityClassMemberListBinding;
import databinding2.ActivityClassResourceListBinding;
import databinding2.ActivityClassStudentListBinding;
import databinding2.ActivityDiscussDetailBinding;
import databinding2.ActivityDownloadResourceBinding;
import databinding2.ActivityDownloadSelectBinding;
import databinding2.ActivityDownloadSelectorBinding;
import databinding2.ActivityDownloadingBinding;
import databinding2.ActivityFeedbackBinding;
import databinding2.ActivityInputJobInfoBinding;
import databinding2.InputJobInfoNewBinding;
import databinding2.ActivityJobDetailBinding;
import databinding2.JobTypeBinding;
import databinding2.ActivityLessonInfoBinding;
import databinding2.LiveListBinding;
import databinding2.ActivityLoginBinding;
import databinding2.ActivityMainBinding;
import databinding2.ActivityMyProfileBinding;
import databinding2.PublishJobChooseTemplateTwoBinding;
import databinding2.PublishNotificationBinding;
import databinding2.QaQuestionDetailInfoBinding;
import databinding2.RegisterPhoneBinding;
import databinding2.ResetPasswordBinding;
import databinding2.ActivityScanBinding;
import databinding2.ActivityScanGuidBinding;
import databinding2.ActivitySchoolListBinding;
import databinding2.ActivityScreenAssistBinding;
import databinding2.ActivityScreenLoginBinding;
import databinding2.ActivitySearchPaperListBinding;
import databinding2.ActivitySelfResourceBinding;
import databinding2.ActivitySetQuestionTypeScoreBinding;
import databinding2.ActivityStudentListBinding;
import databinding2.ActivityTabFragmentBinding;
import databinding2.ActivityTeachingClassModuleBinding;
import databinding2.ActivityTeachingClassModuleNewBinding;
import databinding2.ActivityTestBinding;
import databinding2.ActivityUpdateNameBinding;
import databinding2.UpdatePasswordBinding;
import databinding2.UpdateSchoolBinding;
import databinding2.VerifyMsgCodeBinding;
import databinding2.WelcomeBinding;
import databinding2.AdapterAttendanceBinding;
import databinding2.AdapterAttendanceStatisticsBinding;
import databinding2.AdapterAttendanceStudentBinding;
import databinding2.AdapterClassListItemBinding;
import databinding2.StudentItemBinding;
import databinding2.TeachingClassItemBinding;
import databinding2.CollectPaperItemBinding;
import databinding2.ResourceItemBinding;
import databinding2.AdapterContentResourceSelfItemBinding;
import databinding2.DiscussListItemBinding;
import databinding2.DownloadListItemBinding;
import databinding2.DownloadingListItemBinding;
import databinding2.FilterSortItemBinding;
import databinding2.FilterStringItemBinding;
import databinding2.JobListItemBinding;
import databinding2.KnowledgeListItemBinding;
import databinding2.KnowledgeStatItemBinding;
import databinding2.LessonSelectorItemBinding;
import databinding2.LiveItemNewBinding;
import databinding2.LiveVideoListItemBinding;
import databinding2.MessageTypeListItemBinding;
import databinding2.PublishPaperListItemBinding;
import databinding2.QaAnswerListItemBinding;
import databinding2.QaQuestionListItemBinding;
import databinding2.QuestionStatisticsListItemBinding;
import databinding2.ReplyListItemBinding;
import databinding2.ResourceItemBinding2;
import databinding2.CheckBoxItemBinding;
import databinding2.JobStatisticsItemBinding;
import databinding2.StatisticsStudentJobItemBinding;
import databinding2.StudentAchievementItemBinding;
import databinding2.StudentListChoseBinding;
import databinding2.StudentListItemBinding;
import databinding2.TemplateInfoItemBinding;
import databinding2.TemplateItemBinding;
import databinding2.VideoListChildBinding;
import databinding2.VideoListChildNoCbBinding;
import databinding2.VideoListParentBinding;
import databinding2.CommonRecyclerviewBinding;
import databinding2.DialogAddTemplateBinding;
import databinding2.DialogAddressBinding;
import databinding2.DialogLessonSelectorBinding;
import databinding2.FragmentChartStatisticsBinding;
import databinding2.FragmentCurriculumTableBinding;
import databinding2.FragmentMineBinding;
import databinding2.FragmentStatisticsStudentBinding;
import databinding2.FragmentSubjectModuleBinding;
import databinding2.FragmentTeachingResourceBinding;
import databinding2.PopupTabMoreBinding;
import databinding2.TeacherResourceListItemBinding;
import databinding2.AchievementInfoBinding;
import databinding2.AchievementSortBinding;
import databinding2.ViewAttendanceChartBinding;
import databinding2.ViewAttendanceStatisticsBinding;
import databinding2.ViewBaseBinding;
import databinding2.ViewClassMemberHeaderBinding;
import databinding2.DiscussDetailHeadBinding;
import databinding2.EmptyViewBinding;
import databinding2.FilterViewBinding;
import databinding2.SchoolInfoBinding;
import databinding2.TemplateAddBinding;
import databinding2.QuestionTypeBinding;
import databinding2.TotalScoreBinding;
import databinding2.WeekHeaderBinding;

/**
 * Maps layout resource ids and layout tags to their generated binding classes, and binding
 * variable ids to their names. There are three lookups: getDataBinder, getLayoutId and
 * convertBrIdToString. A layout must appear in both getDataBinder and getLayoutId, or one of the
 * lookups misses it.
 */
class DataBinderMapper {
  /**
   * Both constants are static final ints with constant initializers, so Java copies their values
   * into any class that reads them at compile time; changing either one has no effect on such a
   * reader until that reader is recompiled too. Being package-private, they are visible only to
   * classes in the android.databinding package.
   */
  final static int BINDING_VERSION = 15;
  /**
   * A second package-private compile-time constant, inlined the same way as BINDING_VERSION; it is
   * a fixed number written in source and is not looked up from the device at run time.
   */
  final static int TARGET_MIN_SDK = 16;
  
  /**
   * Takes no arguments and sets no fields, since every lookup below works only from its parameters
   * and the static name table; one instance can therefore be shared by any number of callers, and
   * a new instance behaves exactly like an old one.
   */
  public DataBinderMapper() {
  }
  
  /**
   * Picks the generated binding class for layoutId and returns the result of that class's static
   * bind(view, bindingComponent), typed as the common base ViewDataBinding, so callers that need
   * the concrete fields must cast. bindingComponent is handed through as given. For example,
   * layoutId equal to R.layout.activity_login selects ActivityLoginBinding and returns
   * ActivityLoginBinding.bind(view, bindingComponent). The method itself does not compare view
   * against the layout; whatever checking happens is left to each bind method.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires each case label to be a compile-time constant and all labels to be distinct,
    // so every R.layout field used here, from either R class, must be a constant int, and two
    // layouts resolving to the same id would stop this switch from compiling. Each case returns at
    // once, so there is no fall-through between cases.
    switch(layoutId) {
      
        // Cases appear in order of resource name, and their binding classes come from two
        // packages, app.databinding and databinding2, both imported above. Adding a layout means
        // importing its class, adding a case here and adding its tag case in getLayoutId with the
        // same R qualifier.
        case R.layout.activity_add_discuss:{
          return ActivityAddDiscussBinding.bind(view, bindingComponent);
        }
        
        // Binding class names do not reliably mirror layout names: this layout's class drops the
        // Activity prefix, as AttendanceBinding below also does, while neighbours such as
        // ActivityAttendanceClassStatisticsBinding keep it. Find a layout's class by reading its
        // case, not by deriving a name from the resource.
        case R.layout.activity_analysis:{
          return AnalysisBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_attendance:{
          return AttendanceBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_attendance_class_statistics:{
          return ActivityAttendanceClassStatisticsBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_attendance_detail:{
          return AttendanceDetailBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_bottom_tab_fragment:{
          return BottomTabFragmentBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_choose_chapter_list:{
          return ChooseChapterListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_choose_join_person:{
          return ChooseJoinPersonBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_choose_question_way:{
          return ChooseQuestionWayBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_choose_resource:{
          return ChooseResourceBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_class_job_detail_info:{
          return ActivityClassJobDetailInfoBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_class_member_list:{
          return ActivityClassMemberListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_class_resource_list:{
          return ActivityClassResourceListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_class_student_list:{
          return ActivityClassStudentListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_discuss_detail:{
          return ActivityDiscussDetailBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_download_resource:{
          return ActivityDownloadResourceBinding.bind(view, bindingComponent);
        }
        
        // activity_download_select and activity_download_selector in the next case are separate
        // layouts with separate classes whose names differ by two letters. Swapping the two return
        // statements would still compile, because both are returned as ViewDataBinding, so only
        // the pairing written in these cases keeps them apart.
        case R.layout.activity_download_select:{
          return ActivityDownloadSelectBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_download_selector:{
          return ActivityDownloadSelectorBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_downloading:{
          return ActivityDownloadingBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_feedback:{
          return ActivityFeedbackBinding.bind(view, bindingComponent);
        }
        
        // ActivityGalleryImageBinding comes from app.databinding, like the palette and preview
        // activities, while most activity layouts here bind to databinding2 classes. It is a
        // different class from GalleryImageBinding and PaletteGalleryImageBinding, which serve
        // view_gallery_image and activity_palette_gallery_image.
        case R.layout.activity_gallery_image:{
          return ActivityGalleryImageBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_input_job_info:{
          return ActivityInputJobInfoBinding.bind(view, bindingComponent);
        }
        
        // The _new layout binds to InputJobInfoNewBinding, while activity_input_job_info just
        // above binds to ActivityInputJobInfoBinding; the prefixes differ, so the class names
        // alone do not show that these layouts are siblings.
        case R.layout.activity_input_job_info_new:{
          return InputJobInfoNewBinding.bind(view, bindingComponent);
        }
        
        // activity_job_detail keeps the Activity prefix in ActivityJobDetailBinding, while
        // activity_job_type in the next case binds to JobTypeBinding without it, even though both
        // classes are in databinding2.
        case R.layout.activity_job_detail:{
          return ActivityJobDetailBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_job_type:{
          return JobTypeBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_lesson_info:{
          return ActivityLessonInfoBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_live_list:{
          return LiveListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_login:{
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_main:{
          return ActivityMainBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_my_profile:{
          return ActivityMyProfileBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_notification_detail:{
          return NotificationDetailBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_palette_gallery_image:{
          return PaletteGalleryImageBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_palette_local_office:{
          return PaletteLocalOfficeBinding.bind(view, bindingComponent);
        }
        
        // This label reads its id from the common module's fully qualified R rather than the app's
        // imported R. The matching tag case in getLayoutId returns the same qualified field, and
        // that agreement is what lets a tag lookup followed by this switch reach
        // PaletteOfficeBinding; if the two sides named different R fields with different values,
        // the tag would yield an id this switch does not list.
        case com.zaltano.acc369common.R.layout.activity_palette_office:{
          return PaletteOfficeBinding.bind(view, bindingComponent);
        }
        
        // PaletteWebviewBinding here and PaletteWebViewBinding for view_palette_webview differ
        // only in the case of one letter and read their ids from different R classes; both are
        // imported, so picking the wrong one still compiles.
        case R.layout.activity_palette_webview:{
          return PaletteWebviewBinding.bind(view, bindingComponent);
        }
        
        // The resource is spelled activity_pallete while its class is PaletteBinding, and
        // view_paint_pallet uses yet another spelling, so search by the exact resource name used
        // in each case rather than by a guessed one.
        case R.layout.activity_pallete:{
          return PaletteBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_preview_image:{
          return PreviewImageBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_preview_local_office:{
          return PreviewLocalOfficeBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_publish_job_choose_template_two:{
          return PublishJobChooseTemplateTwoBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_publish_notification:{
          return PublishNotificationBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_qa_question_detail_info:{
          return QaQuestionDetailInfoBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_register_phone:{
          return RegisterPhoneBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_reset_password:{
          return ResetPasswordBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_scan:{
          return ActivityScanBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_scan_guid:{
          return ActivityScanGuidBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_school_list:{
          return ActivitySchoolListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_screen_assist:{
          return ActivityScreenAssistBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_screen_login:{
          return ActivityScreenLoginBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_search_paper_list:{
          return ActivitySearchPaperListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_self_resource:{
          return ActivitySelfResourceBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_set_question_type_score:{
          return ActivitySetQuestionTypeScoreBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_student_list:{
          return ActivityStudentListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_tab_fragment:{
          return ActivityTabFragmentBinding.bind(view, bindingComponent);
        }
        
        // activity_teaching_class_module and its _new sibling in the next case map to two distinct
        // classes, and fragment_common_teaching_class_module further down to a third; each has its
        // own case, so removing one layout leaves the others' bindings in place.
        case R.layout.activity_teaching_class_module:{
          return ActivityTeachingClassModuleBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_teaching_class_module_new:{
          return ActivityTeachingClassModuleNewBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_test:{
          return ActivityTestBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_update_name:{
          return ActivityUpdateNameBinding.bind(view, bindingComponent);
        }
        
        // activity_update_password and activity_update_school bind to classes without the Activity
        // prefix, while activity_update_name just above keeps it as ActivityUpdateNameBinding.
        case R.layout.activity_update_password:{
          return UpdatePasswordBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_update_school:{
          return UpdateSchoolBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_verify_msg_code:{
          return VerifyMsgCodeBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_vertical_paper:{
          return VerticalPaperBinding.bind(view, bindingComponent);
        }
        
        case R.layout.activity_welcome:{
          return WelcomeBinding.bind(view, bindingComponent);
        }
        
        // Layouts with the adapter_ prefix do not carry it into their class names consistently:
        // this one maps to AccountListBinding in app.databinding, while adapter_attendance in the
        // next case keeps it as AdapterAttendanceBinding.
        case R.layout.adapter_account_list:{
          return AccountListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_attendance:{
          return AdapterAttendanceBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_attendance_statistics:{
          return AdapterAttendanceStatisticsBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_attendance_student:{
          return AdapterAttendanceStudentBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_class_list_item:{
          return AdapterClassListItemBinding.bind(view, bindingComponent);
        }
        
        // The class here is StudentItemBinding, a name not built from adapter_class_member;
        // StudentListItemBinding, used for adapter_student_list_item, is a different class despite
        // the similar name.
        case R.layout.adapter_class_member:{
          return StudentItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_class_module_header_item:{
          return ClassModuleHeaderItemBinding.bind(view, bindingComponent);
        }
        
        // Another layout read from the common module's R, bound to ClassModuleItemBinding in
        // app.databinding, while the header item just above is read from the app's own R. Each
        // label's R class has to match the qualifier used for the same layout in getLayoutId.
        case com.zaltano.acc369common.R.layout.adapter_class_module_item:{
          return ClassModuleItemBinding.bind(view, bindingComponent);
        }
        
        // adapter_classes maps to TeachingClassItemBinding, a name that shares nothing with the
        // resource; an id from adapter_class_list_item, a few cases earlier, reaches
        // AdapterClassListItemBinding instead.
        case R.layout.adapter_classes:{
          return TeachingClassItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_collect_paper_list_item:{
          return CollectPaperItemBinding.bind(view, bindingComponent);
        }
        
        // ResourceItemBinding serves adapter_content_resource_item, while ResourceItemBinding2
        // serves adapter_resource further down; both are in databinding2, so the numeric suffix is
        // the only thing separating the two class names.
        case R.layout.adapter_content_resource_item:{
          return ResourceItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_content_resource_self_item:{
          return AdapterContentResourceSelfItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_discuss_list:{
          return DiscussListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_download_list_item:{
          return DownloadListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_downloading_list_item:{
          return DownloadingListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_fill_question:{
          return AdapterFillQuestionBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_filter_sort:{
          return FilterSortItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_filter_string_item:{
          return FilterStringItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_job_list_item:{
          return JobListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_knowledge_list_item:{
          return KnowledgeListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_knowledge_stat_list_item:{
          return KnowledgeStatItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_lesson_selector_item:{
          return LessonSelectorItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_live_item_new:{
          return LiveItemNewBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_live_video_list_item:{
          return LiveVideoListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_message_list_item:{
          return AdapterMessageListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_message_type_list_item:{
          return MessageTypeListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_news_type_none:{
          return NewsTypeNoneBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_publish_paper_list_item:{
          return PublishPaperListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_qa_answer_list_item:{
          return QaAnswerListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_qa_question_list_item:{
          return QaQuestionListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_question_statistics_list_item:{
          return QuestionStatisticsListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_reply_list:{
          return ReplyListItemBinding.bind(view, bindingComponent);
        }
        
        // The class with the 2 suffix; the unsuffixed ResourceItemBinding belongs to
        // adapter_content_resource_item, and exchanging them would still compile.
        case R.layout.adapter_resource:{
          return ResourceItemBinding2.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_simple_filter_item:{
          return SimpleFilterItemBinding.bind(view, bindingComponent);
        }
        
        // The checkbox variant binds to CheckBoxItemBinding in databinding2, while
        // adapter_simple_list_item in the next case binds to SimpleListItemBinding in
        // app.databinding, so these sibling layouts draw their classes from different packages.
        case R.layout.adapter_simple_list_checkbox_item:{
          return CheckBoxItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_simple_list_item:{
          return SimpleListItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_statistics_job_list_item:{
          return JobStatisticsItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_statistics_student_job_item:{
          return StatisticsStudentJobItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_student_achievement_item:{
          return StudentAchievementItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_student_list_chose:{
          return StudentListChoseBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_student_list_item:{
          return StudentListItemBinding.bind(view, bindingComponent);
        }
        
        // This header, read from the common module's R, binds to TeachingClassModuleHeaderBinding;
        // view_teaching_class_module_header, read from the app's R, binds to ModuleHeaderBinding.
        // The layouts look alike by name but are separate entries with separate classes.
        case com.zaltano.acc369common.R.layout.adapter_teaching_class_module_header:{
          return TeachingClassModuleHeaderBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_template_info_item:{
          return TemplateInfoItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_template_item:{
          return TemplateItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_video_list_child:{
          return VideoListChildBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_video_list_child_no_cb:{
          return VideoListChildNoCbBinding.bind(view, bindingComponent);
        }
        
        case R.layout.adapter_video_list_parent:{
          return VideoListParentBinding.bind(view, bindingComponent);
        }
        
        // base_view binds to BaseViewBinding in app.databinding, while view_base, later in this
        // switch, binds to ViewBaseBinding in databinding2; the reversed word order is the only
        // difference in both the resource names and the class names.
        case R.layout.base_view:{
          return BaseViewBinding.bind(view, bindingComponent);
        }
        
        // This case and the next two read the common module's R. Four empty-state layouts are
        // mapped in this switch, binding_empty_view, binding_view_empty_content, empty_content and
        // view_empty, each to its own class, so the id has to match exactly to get the intended
        // one.
        case com.zaltano.acc369common.R.layout.binding_empty_view:{
          return BindingEmptyViewBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.binding_view_empty_content:{
          return BindingViewEmptyContentBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.binding_view_network_error:{
          return BindingViewNetworkErrorBinding.bind(view, bindingComponent);
        }
        
        case R.layout.common_dialog_answer_card:{
          return CommonDialogAnswerCardBinding.bind(view, bindingComponent);
        }
        
        case R.layout.common_dialog_video:{
          return CommonDialogVideoBinding.bind(view, bindingComponent);
        }
        
        case R.layout.common_recyclerview:{
          return CommonRecyclerviewBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.common_sliding_menu:{
          return CommonSlidingMenuBinding.bind(view, bindingComponent);
        }
        
        case R.layout.common_view_publish_component:{
          return CommonViewPublishComponentBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.common_view_question_container:{
          return CommonViewQuestionContainerBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.common_view_question_title:{
          return CommonViewQuestionTitleBinding.bind(view, bindingComponent);
        }
        
        case R.layout.common_view_simple_publish_component:{
          return CommonViewSimplePublishComponentBinding.bind(view, bindingComponent);
        }
        
        case R.layout.common_xrecyclerview:{
          return CommonXrecyclerviewBinding.bind(view, bindingComponent);
        }
        
        case R.layout.dialog_add_template:{
          return DialogAddTemplateBinding.bind(view, bindingComponent);
        }
        
        case R.layout.dialog_address:{
          return DialogAddressBinding.bind(view, bindingComponent);
        }
        
        case R.layout.dialog_lesson_selector:{
          return DialogLessonSelectorBinding.bind(view, bindingComponent);
        }
        
        case R.layout.dialog_publish:{
          return DialogPublishBinding.bind(view, bindingComponent);
        }
        
        case R.layout.dialog_tip_box_two_button:{
          return DialogTipBoxTwoButtonBinding.bind(view, bindingComponent);
        }
        
        case R.layout.dialog_two_button:{
          return DialogTwoButtonBinding.bind(view, bindingComponent);
        }
        
        case R.layout.dialog_video_player:{
          return DialogVideoPlayerBinding.bind(view, bindingComponent);
        }
        
        // empty_content is read from the common module's R, and its tag case in getLayoutId reads
        // the same class, so both lookups agree on one id.
        case com.zaltano.acc369common.R.layout.empty_content:{
          return EmptyContentBinding.bind(view, bindingComponent);
        }
        
        case R.layout.fragment_chart_statistics:{
          return FragmentChartStatisticsBinding.bind(view, bindingComponent);
        }
        
        case R.layout.fragment_common_teaching_class_module:{
          return FragmentCommonTeachingClassModuleBinding.bind(view, bindingComponent);
        }
        
        case R.layout.fragment_curriculum_table:{
          return FragmentCurriculumTableBinding.bind(view, bindingComponent);
        }
        
        case R.layout.fragment_mine:{
          return FragmentMineBinding.bind(view, bindingComponent);
        }
        
        case R.layout.fragment_statistics_student:{
          return FragmentStatisticsStudentBinding.bind(view, bindingComponent);
        }
        
        case R.layout.fragment_subject_module:{
          return FragmentSubjectModuleBinding.bind(view, bindingComponent);
        }
        
        case R.layout.fragment_teaching_resource:{
          return FragmentTeachingResourceBinding.bind(view, bindingComponent);
        }
        
        // loading_dialog has no dialog_ prefix, so it sorts here between the fragment and popup
        // layouts rather than with the dialog_ cases above.
        case R.layout.loading_dialog:{
          return LoadingDialogBinding.bind(view, bindingComponent);
        }
        
        case R.layout.popup_simple_list:{
          return PopupSimpleListBinding.bind(view, bindingComponent);
        }
        
        case R.layout.popup_tab_more:{
          return PopupTabMoreBinding.bind(view, bindingComponent);
        }
        
        case R.layout.popup_window_choice:{
          return PopupWindowChoiceBinding.bind(view, bindingComponent);
        }
        
        case R.layout.popup_window_choice_left:{
          return PopupWindowChoiceLeftBinding.bind(view, bindingComponent);
        }
        
        case R.layout.popup_window_recycler_view:{
          return PopupWindowRecyclerViewBinding.bind(view, bindingComponent);
        }
        
        case R.layout.popup_window_recycler_view_match_parent:{
          return PopupWindowRecyclerViewMatchParentBinding.bind(view, bindingComponent);
        }
        
        // The resource name starts with radapter rather than adapter, so it sorts here after the
        // popup layouts, not with the other adapter items; its tag in getLayoutId carries the same
        // radapter spelling.
        case R.layout.radapter_teacher_resource_list_item:{
          return TeacherResourceListItemBinding.bind(view, bindingComponent);
        }
        
        // Three toolbar-like layouts are mapped separately: toolbar_top to ToolbarTopBinding,
        // topbar_menu to TopbarMenuBinding and view_toolbar to ToolbarBinding, all three classes
        // in app.databinding.
        case R.layout.toolbar_top:{
          return ToolbarTopBinding.bind(view, bindingComponent);
        }
        
        case R.layout.topbar_menu:{
          return TopbarMenuBinding.bind(view, bindingComponent);
        }
        
        case R.layout.uvv_player_definition:{
          return UvvPlayerDefinitionBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_achievement_info:{
          return AchievementInfoBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_achievement_sort:{
          return AchievementSortBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.view_answer_card_title:{
          return ViewAnswerCardTitleBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_attendance_chart:{
          return ViewAttendanceChartBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_attendance_statistics:{
          return ViewAttendanceStatisticsBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_base:{
          return ViewBaseBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_class_member_header:{
          return ViewClassMemberHeaderBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_discuss_detail_head:{
          return DiscussDetailHeadBinding.bind(view, bindingComponent);
        }
        
        // view_empty resolves through the app's R to EmptyViewBinding, a different class from
        // BindingEmptyViewBinding used for the common module's binding_empty_view.
        case R.layout.view_empty:{
          return EmptyViewBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_filter:{
          return FilterViewBinding.bind(view, bindingComponent);
        }
        
        // view_gallery_image and view_image are read from the common module's R and bind to
        // GalleryImageBinding and ImageBinding; the gallery activities near the top of this switch
        // use other classes.
        case com.zaltano.acc369common.R.layout.view_gallery_image:{
          return GalleryImageBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.view_image:{
          return ImageBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_item_month:{
          return MonthItemBinding.bind(view, bindingComponent);
        }
        
        // view_op_advert binds to AdvertBinding, whose name keeps neither the view nor the op part
        // of the resource name.
        case R.layout.view_op_advert:{
          return AdvertBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_paint_pallet:{
          return PaintPalletBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_palette_container:{
          return PaletteContainerBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_palette_control_bar:{
          return PaletteControlBarBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.view_palette_webview:{
          return PaletteWebViewBinding.bind(view, bindingComponent);
        }
        
        // view_paper_result, view_question_filter and view_weak_result are all read from the
        // common module's R, and each of their tag cases in getLayoutId returns the same qualified
        // field.
        case com.zaltano.acc369common.R.layout.view_paper_result:{
          return PaperResultBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.view_question_filter:{
          return QuestionFilterBinding.bind(view, bindingComponent);
        }
        
        // Written with its package because two generated classes share the simple name
        // QuestionTypeBinding, and Java cannot single-type-import both; the import block brings in
        // the databinding2 one. Here the app.databinding class serves view_question_type, while
        // the unqualified name used for view_template_question_type below means the databinding2
        // class. Dropping the package here would still compile but would return the other class.
        case R.layout.view_question_type:{
          return app.databinding.QuestionTypeBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_school_info:{
          return SchoolInfoBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_simple_question:{
          return SimpleQuestionBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_teaching_class_module_header:{
          return ModuleHeaderBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_teaching_message_lookmore_item:{
          return LookMoreItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_teaching_module_message_item:{
          return MessageItemBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_template_add:{
          return TemplateAddBinding.bind(view, bindingComponent);
        }
        
        // Unqualified, so QuestionTypeBinding resolves through the single-type import to the
        // databinding2 class, not to the app.databinding class named with its package for
        // view_question_type.
        case R.layout.view_template_question_type:{
          return QuestionTypeBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_template_total_score:{
          return TotalScoreBinding.bind(view, bindingComponent);
        }
        
        case R.layout.view_toolbar:{
          return ToolbarBinding.bind(view, bindingComponent);
        }
        
        case com.zaltano.acc369common.R.layout.view_weak_result:{
          return WeakResultBinding.bind(view, bindingComponent);
        }
        
        // view_webview binds to WebViewBinding and webview_file below to WebViewFileBinding; both
        // read ids from the app's R, unlike view_palette_webview.
        case R.layout.view_webview:{
          return WebViewBinding.bind(view, bindingComponent);
        }
        
        case R.layout.webview_file:{
          return WebViewFileBinding.bind(view, bindingComponent);
        }
        
        // The last case; a layoutId matched by none of the cases leaves the switch and reaches the
        // null return.
        case R.layout.week_header:{
          return WeekHeaderBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any layoutId without a case, including 0. Callers get null rather than an
    // exception and have to check for it; the 0 that getLayoutId gives for an unknown tag, if
    // passed in here, ends up at this return.
    return null;
  }

  /**
   * This array form returns null for every input, whatever the views or layoutId, so no layout is
   * bound through it and a caller asking for a binding over several root views gets null. It is
   * package-private, unlike the single-view overload.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a layout tag string into the layout resource id that getDataBinder can then map to a
   * binding. For example, "layout/activity_main_0" returns R.layout.activity_main, which
   * getDataBinder maps to ActivityMainBinding. The tag has to match a case in full, including the
   * layout/ prefix and the _0 suffix; no parsing or trimming is done.
   */
  int getLayoutId(String tag) {
    // Checked before the switch because a Java switch on a String throws NullPointerException when
    // the value is null; here null is folded into the same 0 result used for unknown tags.
    if (tag == null) {
      return 0;
    }
    // Matching uses String.equals, so it is exact and case-sensitive: "layout/Activity_main_0", a
    // tag with a trailing space, or one ending in _1 all fall through to 0. Unlike getDataBinder,
    // these cases are not in name order, and order has no effect, since every label is distinct
    // and every case returns at once.
    switch(tag) {
      // Each case pairs a tag with the id of the same resource name; the id returned has to be the
      // very field getDataBinder switches on for that layout, or the tag leads to a null binding.
      case "layout/adapter_discuss_list_0": {
        return R.layout.adapter_discuss_list;
      }
      case "layout/adapter_reply_list_0": {
        return R.layout.adapter_reply_list;
      }
      case "layout/activity_register_phone_0": {
        return R.layout.activity_register_phone;
      }
      case "layout/adapter_content_resource_self_item_0": {
        return R.layout.adapter_content_resource_self_item;
      }
      case "layout/activity_class_resource_list_0": {
        return R.layout.activity_class_resource_list;
      }
      case "layout/activity_download_selector_0": {
        return R.layout.activity_download_selector;
      }
      case "layout/adapter_question_statistics_list_item_0": {
        return R.layout.adapter_question_statistics_list_item;
      }
      case "layout/activity_job_type_0": {
        return R.layout.activity_job_type;
      }
      case "layout/activity_scan_guid_0": {
        return R.layout.activity_scan_guid;
      }
      case "layout/adapter_video_list_parent_0": {
        return R.layout.adapter_video_list_parent;
      }
      case "layout/adapter_statistics_job_list_item_0": {
        return R.layout.adapter_statistics_job_list_item;
      }
      case "layout/activity_preview_image_0": {
        return R.layout.activity_preview_image;
      }
      case "layout/popup_window_recycler_view_0": {
        return R.layout.popup_window_recycler_view;
      }
      case "layout/view_paint_pallet_0": {
        return R.layout.view_paint_pallet;
      }
      case "layout/activity_palette_gallery_image_0": {
        return R.layout.activity_palette_gallery_image;
      }
      case "layout/common_xrecyclerview_0": {
        return R.layout.common_xrecyclerview;
      }
      case "layout/adapter_attendance_student_0": {
        return R.layout.adapter_attendance_student;
      }
      case "layout/adapter_publish_paper_list_item_0": {
        return R.layout.adapter_publish_paper_list_item;
      }
      case "layout/activity_verify_msg_code_0": {
        return R.layout.activity_verify_msg_code;
      }
      case "layout/activity_download_resource_0": {
        return R.layout.activity_download_resource;
      }
      case "layout/view_palette_webview_0": {
        // This tag resolves to the library's R class. It must use the same qualifier as the
        // matching case in getDataBinder, or the returned id has no binding.
        return com.zaltano.acc369common.R.layout.view_palette_webview;
      }
      case "layout/fragment_chart_statistics_0": {
        return R.layout.fragment_chart_statistics;
      }
      case "layout/activity_pallete_0": {
        return R.layout.activity_pallete;
      }
      case "layout/view_template_question_type_0": {
        return R.layout.view_template_question_type;
      }
      case "layout/activity_class_member_list_0": {
        return R.layout.activity_class_member_list;
      }
      case "layout/adapter_knowledge_stat_list_item_0": {
        return R.layout.adapter_knowledge_stat_list_item;
      }
      case "layout/view_template_total_score_0": {
        return R.layout.view_template_total_score;
      }
      case "layout/popup_tab_more_0": {
        return R.layout.popup_tab_more;
      }
      case "layout/common_dialog_answer_card_0": {
        return R.layout.common_dialog_answer_card;
      }
      case "layout/adapter_content_resource_item_0": {
        return R.layout.adapter_content_resource_item;
      }
      case "layout/activity_reset_password_0": {
        return R.layout.activity_reset_password;
      }
      case "layout/adapter_filter_string_item_0": {
        return R.layout.adapter_filter_string_item;
      }
      case "layout/activity_analysis_0": {
        return R.layout.activity_analysis;
      }
      case "layout/topbar_menu_0": {
        return R.layout.topbar_menu;
      }
      case "layout/activity_preview_local_office_0": {
        return R.layout.activity_preview_local_office;
      }
      case "layout/activity_choose_chapter_list_0": {
        return R.layout.activity_choose_chapter_list;
      }
      case "layout/view_base_0": {
        return R.layout.view_base;
      }
      case "layout/activity_lesson_info_0": {
        return R.layout.activity_lesson_info;
      }
      // Tags for layouts from the common module return the common module's R field, as this one
      // does; the tag string carries no sign of which R class applies, so the qualifier has to be
      // copied from the matching getDataBinder case.
      case "layout/common_view_question_container_0": {
        return com.zaltano.acc369common.R.layout.common_view_question_container;
      }
      case "layout/activity_class_job_detail_info_0": {
        return R.layout.activity_class_job_detail_info;
      }
      case "layout/adapter_resource_0": {
        return R.layout.adapter_resource;
      }
      case "layout/adapter_video_list_child_0": {
        return R.layout.adapter_video_list_child;
      }
      case "layout/activity_teaching_class_module_new_0": {
        return R.layout.activity_teaching_class_module_new;
      }
      case "layout/activity_attendance_detail_0": {
        return R.layout.activity_attendance_detail;
      }
      case "layout/activity_live_list_0": {
        return R.layout.activity_live_list;
      }
      case "layout/view_attendance_statistics_0": {
        return R.layout.view_attendance_statistics;
      }
      case "layout/adapter_student_list_chose_0": {
        return R.layout.adapter_student_list_chose;
      }
      case "layout/activity_self_resource_0": {
        return R.layout.activity_self_resource;
      }
      case "layout/view_weak_result_0": {
        return com.zaltano.acc369common.R.layout.view_weak_result;
      }
      case "layout/fragment_mine_0": {
        return R.layout.fragment_mine;
      }
      case "layout/view_simple_question_0": {
        return R.layout.view_simple_question;
      }
      case "layout/activity_update_name_0": {
        return R.layout.activity_update_name;
      }
      case "layout/adapter_message_list_item_0": {
        return R.layout.adapter_message_list_item;
      }
      case "layout/loading_dialog_0": {
        return R.layout.loading_dialog;
      }
      case "layout/dialog_address_0": {
        return R.layout.dialog_address;
      }
      case "layout/activity_input_job_info_new_0": {
        return R.layout.activity_input_job_info_new;
      }
      // This activity_palette_webview tag returns the app's R field, whereas the
      // view_palette_webview tag earlier returns the common module's; the two tag strings differ
      // only by their activity_ and view_ prefixes.
      case "layout/activity_palette_webview_0": {
        return R.layout.activity_palette_webview;
      }
      case "layout/common_dialog_video_0": {
        return R.layout.common_dialog_video;
      }
      case "layout/activity_teaching_class_module_0": {
        return R.layout.activity_teaching_class_module;
      }
      case "layout/view_toolbar_0": {
        return R.layout.view_toolbar;
      }
      case "layout/adapter_template_info_item_0": {
        return R.layout.adapter_template_info_item;
      }
      case "layout/adapter_collect_paper_list_item_0": {
        return R.layout.adapter_collect_paper_list_item;
      }
      case "layout/activity_palette_local_office_0": {
        return R.layout.activity_palette_local_office;
      }
      case "layout/activity_gallery_image_0": {
        return R.layout.activity_gallery_image;
      }
      case "layout/adapter_statistics_student_job_item_0": {
        return R.layout.adapter_statistics_student_job_item;
      }
      case "layout/view_teaching_message_lookmore_item_0": {
        return R.layout.view_teaching_message_lookmore_item;
      }
      case "layout/view_gallery_image_0": {
        return com.zaltano.acc369common.R.layout.view_gallery_image;
      }
      case "layout/view_webview_0": {
        return R.layout.view_webview;
      }
      case "layout/activity_my_profile_0": {
        return R.layout.activity_my_profile;
      }
      // The radapter spelling is matched exactly, so a tag written with the adapter_ prefix for
      // this layout would fall through to 0.
      case "layout/radapter_teacher_resource_list_item_0": {
        return R.layout.radapter_teacher_resource_list_item;
      }
      case "layout/dialog_video_player_0": {
        return R.layout.dialog_video_player;
      }
      case "layout/dialog_publish_0": {
        return R.layout.dialog_publish;
      }
      case "layout/activity_login_0": {
        return R.layout.activity_login;
      }
      case "layout/adapter_qa_answer_list_item_0": {
        return R.layout.adapter_qa_answer_list_item;
      }
      case "layout/uvv_player_definition_0": {
        return R.layout.uvv_player_definition;
      }
      case "layout/binding_view_empty_content_0": {
        return com.zaltano.acc369common.R.layout.binding_view_empty_content;
      }
      case "layout/activity_choose_resource_0": {
        return R.layout.activity_choose_resource;
      }
      case "layout/adapter_live_video_list_item_0": {
        return R.layout.adapter_live_video_list_item;
      }
      case "layout/adapter_attendance_0": {
        return R.layout.adapter_attendance;
      }
      case "layout/dialog_tip_box_two_button_0": {
        return R.layout.dialog_tip_box_two_button;
      }
      case "layout/activity_screen_login_0": {
        return R.layout.activity_screen_login;
      }
      case "layout/adapter_class_list_item_0": {
        return R.layout.adapter_class_list_item;
      }
      case "layout/view_template_add_0": {
        return R.layout.view_template_add;
      }
      case "layout/activity_update_password_0": {
        return R.layout.activity_update_password;
      }
      case "layout/fragment_subject_module_0": {
        return R.layout.fragment_subject_module;
      }
      case "layout/adapter_message_type_list_item_0": {
        return R.layout.adapter_message_type_list_item;
      }
      case "layout/adapter_lesson_selector_item_0": {
        return R.layout.adapter_lesson_selector_item;
      }
      case "layout/dialog_lesson_selector_0": {
        return R.layout.dialog_lesson_selector;
      }
      case "layout/activity_feedback_0": {
        return R.layout.activity_feedback;
      }
      case "layout/view_filter_0": {
        return R.layout.view_filter;
      }
      case "layout/popup_simple_list_0": {
        return R.layout.popup_simple_list;
      }
      case "layout/adapter_video_list_child_no_cb_0": {
        return R.layout.adapter_video_list_child_no_cb;
      }
      case "layout/fragment_statistics_student_0": {
        return R.layout.fragment_statistics_student;
      }
      case "layout/adapter_student_achievement_item_0": {
        return R.layout.adapter_student_achievement_item;
      }
      case "layout/activity_tab_fragment_0": {
        return R.layout.activity_tab_fragment;
      }
      case "layout/webview_file_0": {
        return R.layout.webview_file;
      }
      case "layout/adapter_live_item_new_0": {
        return R.layout.adapter_live_item_new;
      }
      case "layout/adapter_qa_question_list_item_0": {
        return R.layout.adapter_qa_question_list_item;
      }
      case "layout/adapter_simple_list_item_0": {
        return R.layout.adapter_simple_list_item;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/adapter_student_list_item_0": {
        return R.layout.adapter_student_list_item;
      }
      case "layout/adapter_job_list_item_0": {
        return R.layout.adapter_job_list_item;
      }
      case "layout/view_achievement_info_0": {
        return R.layout.view_achievement_info;
      }
      case "layout/view_question_filter_0": {
        return com.zaltano.acc369common.R.layout.view_question_filter;
      }
      case "layout/fragment_teaching_resource_0": {
        return R.layout.fragment_teaching_resource;
      }
      case "layout/activity_scan_0": {
        return R.layout.activity_scan;
      }
      case "layout/activity_choose_question_way_0": {
        return R.layout.activity_choose_question_way;
      }
      case "layout/activity_test_0": {
        return R.layout.activity_test;
      }
      // view_question_type and view_template_question_type both return ids from the app's R, yet
      // they lead to two different classes sharing the simple name QuestionTypeBinding; the id
      // alone decides which one getDataBinder returns.
      case "layout/view_question_type_0": {
        return R.layout.view_question_type;
      }
      case "layout/activity_downloading_0": {
        return R.layout.activity_downloading;
      }
      case "layout/activity_school_list_0": {
        return R.layout.activity_school_list;
      }
      case "layout/activity_student_list_0": {
        return R.layout.activity_student_list;
      }
      case "layout/fragment_common_teaching_class_module_0": {
        return R.layout.fragment_common_teaching_class_module;
      }
      case "layout/view_answer_card_title_0": {
        return com.zaltano.acc369common.R.layout.view_answer_card_title;
      }
      case "layout/fragment_curriculum_table_0": {
        return R.layout.fragment_curriculum_table;
      }
      case "layout/dialog_add_template_0": {
        return R.layout.dialog_add_template;
      }
      case "layout/activity_attendance_class_statistics_0": {
        return R.layout.activity_attendance_class_statistics;
      }
      case "layout/toolbar_top_0": {
        return R.layout.toolbar_top;
      }
      case "layout/activity_choose_join_person_0": {
        return R.layout.activity_choose_join_person;
      }
      case "layout/activity_bottom_tab_fragment_0": {
        return R.layout.activity_bottom_tab_fragment;
      }
      case "layout/adapter_knowledge_list_item_0": {
        return R.layout.adapter_knowledge_list_item;
      }
      case "layout/view_achievement_sort_0": {
        return R.layout.view_achievement_sort;
      }
      case "layout/adapter_download_list_item_0": {
        return R.layout.adapter_download_list_item;
      }
      case "layout/view_palette_control_bar_0": {
        return R.layout.view_palette_control_bar;
      }
      case "layout/view_teaching_module_message_item_0": {
        return R.layout.view_teaching_module_message_item;
      }
      case "layout/activity_search_paper_list_0": {
        return R.layout.activity_search_paper_list;
      }
      case "layout/common_recyclerview_0": {
        return R.layout.common_recyclerview;
      }
      case "layout/popup_window_choice_0": {
        return R.layout.popup_window_choice;
      }
      case "layout/view_class_member_header_0": {
        return R.layout.view_class_member_header;
      }
      case "layout/view_discuss_detail_head_0": {
        return R.layout.view_discuss_detail_head;
      }
      case "layout/adapter_classes_0": {
        return R.layout.adapter_classes;
      }
      case "layout/activity_welcome_0": {
        return R.layout.activity_welcome;
      }
      case "layout/common_view_question_title_0": {
        return com.zaltano.acc369common.R.layout.common_view_question_title;
      }
      case "layout/activity_qa_question_detail_info_0": {
        return R.layout.activity_qa_question_detail_info;
      }
      case "layout/activity_discuss_detail_0": {
        return R.layout.activity_discuss_detail;
      }
      case "layout/view_item_month_0": {
        return R.layout.view_item_month;
      }
      case "layout/activity_screen_assist_0": {
        return R.layout.activity_screen_assist;
      }
      case "layout/adapter_account_list_0": {
        return R.layout.adapter_account_list;
      }
      case "layout/popup_window_recycler_view_match_parent_0": {
        return R.layout.popup_window_recycler_view_match_parent;
      }
      case "layout/dialog_two_button_0": {
        return R.layout.dialog_two_button;
      }
      case "layout/common_sliding_menu_0": {
        return com.zaltano.acc369common.R.layout.common_sliding_menu;
      }
      case "layout/view_image_0": {
        return com.zaltano.acc369common.R.layout.view_image;
      }
      // The two module header tags differ only in their adapter_ and view_ prefixes but return ids
      // from different R classes: this one from the common module's, the view_ one just below from
      // the app's.
      case "layout/adapter_teaching_class_module_header_0": {
        return com.zaltano.acc369common.R.layout.adapter_teaching_class_module_header;
      }
      case "layout/view_teaching_class_module_header_0": {
        return R.layout.view_teaching_class_module_header;
      }
      case "layout/adapter_attendance_statistics_0": {
        return R.layout.adapter_attendance_statistics;
      }
      case "layout/activity_notification_detail_0": {
        return R.layout.activity_notification_detail;
      }
      case "layout/activity_add_discuss_0": {
        return R.layout.activity_add_discuss;
      }
      // Returns the common module's id for adapter_class_module_item, whereas the
      // adapter_class_module_header_item tag further down returns the app's own id, so the two
      // related layouts do not share an R class.
      case "layout/adapter_class_module_item_0": {
        return com.zaltano.acc369common.R.layout.adapter_class_module_item;
      }
      case "layout/week_header_0": {
        return R.layout.week_header;
      }
      case "layout/activity_update_school_0": {
        return R.layout.activity_update_school;
      }
      case "layout/view_paper_result_0": {
        return com.zaltano.acc369common.R.layout.view_paper_result;
      }
      case "layout/view_palette_container_0": {
        return R.layout.view_palette_container;
      }
      case "layout/binding_empty_view_0": {
        return com.zaltano.acc369common.R.layout.binding_empty_view;
      }
      case "layout/activity_download_select_0": {
        return R.layout.activity_download_select;
      }
      case "layout/adapter_simple_filter_item_0": {
        return R.layout.adapter_simple_filter_item;
      }
      case "layout/activity_job_detail_0": {
        return R.layout.activity_job_detail;
      }
      case "layout/base_view_0": {
        return R.layout.base_view;
      }
      case "layout/empty_content_0": {
        return com.zaltano.acc369common.R.layout.empty_content;
      }
      case "layout/adapter_news_type_none_0": {
        return R.layout.adapter_news_type_none;
      }
      case "layout/activity_set_question_type_score_0": {
        return R.layout.activity_set_question_type_score;
      }
      case "layout/activity_attendance_0": {
        return R.layout.activity_attendance;
      }
      case "layout/common_view_publish_component_0": {
        return R.layout.common_view_publish_component;
      }
      case "layout/activity_publish_job_choose_template_two_0": {
        return R.layout.activity_publish_job_choose_template_two;
      }
      case "layout/view_school_info_0": {
        return R.layout.view_school_info;
      }
      case "layout/popup_window_choice_left_0": {
        return R.layout.popup_window_choice_left;
      }
      case "layout/adapter_template_item_0": {
        return R.layout.adapter_template_item;
      }
      case "layout/activity_input_job_info_0": {
        return R.layout.activity_input_job_info;
      }
      case "layout/adapter_downloading_list_item_0": {
        return R.layout.adapter_downloading_list_item;
      }
      case "layout/adapter_filter_sort_0": {
        return R.layout.adapter_filter_sort;
      }
      case "layout/adapter_class_module_header_item_0": {
        return R.layout.adapter_class_module_header_item;
      }
      case "layout/view_attendance_chart_0": {
        return R.layout.view_attendance_chart;
      }
      case "layout/activity_vertical_paper_0": {
        return R.layout.activity_vertical_paper;
      }
      // Returns the common module's field, matching the qualified case label for
      // PaletteOfficeBinding in getDataBinder; activity_palette_local_office and
      // activity_palette_webview, by contrast, come from the app's R.
      case "layout/activity_palette_office_0": {
        return com.zaltano.acc369common.R.layout.activity_palette_office;
      }
      case "layout/binding_view_network_error_0": {
        return com.zaltano.acc369common.R.layout.binding_view_network_error;
      }
      case "layout/view_empty_0": {
        return R.layout.view_empty;
      }
      case "layout/adapter_fill_question_0": {
        return R.layout.adapter_fill_question;
      }
      case "layout/activity_class_student_list_0": {
        return R.layout.activity_class_student_list;
      }
      case "layout/adapter_simple_list_checkbox_item_0": {
        return R.layout.adapter_simple_list_checkbox_item;
      }
      case "layout/common_view_simple_publish_component_0": {
        return R.layout.common_view_simple_publish_component;
      }
      case "layout/activity_publish_notification_0": {
        return R.layout.activity_publish_notification;
      }
      case "layout/view_op_advert_0": {
        return R.layout.view_op_advert;
      }
      // This returns the id that getDataBinder pairs with StudentItemBinding.
      case "layout/adapter_class_member_0": {
        return R.layout.adapter_class_member;
      }
    }
    // 0 is the result for any tag without a case. Android resource ids are never 0, so it cannot
    // be mistaken for a real layout, and getDataBinder has no case for it and returns null if it
    // is passed on.
    return 0;
  }

  /**
   * Returns the name stored at index id in the table built by InnerVariableNames, or null when id
   * lies outside it. For example, 55 gives "name" and 95, the last slot, gives "weekTimeArray",
   * while 96 and -1 both give null. The first call loads the holder class and fills the whole
   * table; later calls only read the array.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so out-of-range ids return null instead of throwing
    // ArrayIndexOutOfBoundsException. Comparing against the array's own length keeps the check
    // right when entries are added, as long as the array size is raised with them.
    if(id < 0 || id >= InnerVariableNames.variableNames.length) {
      return null;
    }
    // Reading variableNames.length in the check above already triggered initialization of
    // InnerVariableNames, so by this point its static block has finished and the field holds the
    // filled array.
    return InnerVariableNames.variableNames[id];
  }
  
  /**
   * A nested holder class, so the table is built only on the first call to convertBrIdToString. The
   * JVM's class-initialization rules ensure it is built once, even when called from several
   * threads.
   */
  private static class InnerVariableNames {
    /**
     * Starts null and is written once, at the end of the static block below, after every slot is
     * filled; within this file it is read only by convertBrIdToString.
     */
    static String[] variableNames=null;
    static {
      // The array size must equal the number of entries. An index of 96 or above would throw
      // during static initialization, leaving the class unusable. A size larger than the count
      // would leave null slots that convertBrIdToString returns as null.
      String[]createdString=new String[96];
      // _all takes index 0, the slot the data binding library uses for a change that covers every
      // property.
      createdString[0]="_all";
      // Entries are in code-point order of the name after _all. Because each name's index is its
      // id, inserting a name in the middle shifts every later index, and an id worked out against
      // the old order would then name a different variable.
      createdString[1]="activity";
      createdString[2]="activityBean";
      createdString[3]="atRate";
      createdString[4]="atRateDesc";
      createdString[5]="attState";
      createdString[6]="attStateDesc";
      createdString[7]="bannerInfos";
      createdString[8]="bean";
      createdString[9]="checked";
      createdString[10]="choseDesc";
      createdString[11]="classBean";
      createdString[12]="classInfo";
      createdString[13]="click";
      createdString[14]="clickListener";
      createdString[15]="collectState";
      createdString[16]="complete";
      createdString[17]="content";
      createdString[18]="contentResource";
      createdString[19]="controlState";
      createdString[20]="count";
      createdString[21]="countDesc";
      createdString[22]="currentLength";
      createdString[23]="currentSpeed";
      createdString[24]="currentSpeedDesc";
      createdString[25]="cycleDate";
      createdString[26]="deleteDesc";
      createdString[27]="desc";
      createdString[28]="descColor";
      createdString[29]="discussInfo";
      createdString[30]="downloadDesc";
      createdString[31]="downloadId";
      createdString[32]="downloadState";
      createdString[33]="emptyTip";
      createdString[34]="file";
      createdString[35]="flag";
      createdString[36]="fragment";
      createdString[37]="iconDrawable";
      createdString[38]="id";
      createdString[39]="index";
      createdString[40]="info";
      createdString[41]="infoBean";
      createdString[42]="isChosed";
      createdString[43]="isCurrentWeek";
      createdString[44]="isFromCourse";
      createdString[45]="isPersonalTeacher";
      createdString[46]="isSelf";
      createdString[47]="jobInfo";
      createdString[48]="length";
      createdString[49]="lessonInfo";
      createdString[50]="liveBean";
      createdString[51]="loginInfo";
      createdString[52]="messageInfo";
      createdString[53]="mobile";
      createdString[54]="moduleBean";
      createdString[55]="name";
      createdString[56]="nickname";
      createdString[57]="no";
      // onClick and onclick are separate entries at separate indices: Java strings compare
      // case-sensitively, and uppercase C comes before lowercase c in code-point order, which puts
      // onClick first.
      createdString[58]="onClick";
      createdString[59]="onclick";
      createdString[60]="open";
      createdString[61]="paintColor";
      createdString[62]="paintSize";
      createdString[63]="paperInfo";
      createdString[64]="password";
      createdString[65]="progress";
      createdString[66]="qaAnswerInfo";
      createdString[67]="qaQuestionInfo";
      createdString[68]="question";
      createdString[69]="replyInfo";
      createdString[70]="replySum";
      createdString[71]="score";
      createdString[72]="scoreDesc";
      createdString[73]="sexDes";
      createdString[74]="showDelete";
      createdString[75]="state";
      createdString[76]="stateColor";
      createdString[77]="stateDesc";
      createdString[78]="studentInfo";
      createdString[79]="studentSum";
      createdString[80]="subject";
      createdString[81]="subjectDesc";
      createdString[82]="subjectId";
      createdString[83]="teacherInfo";
      createdString[84]="templateInfo";
      createdString[85]="text";
      createdString[86]="title";
      createdString[87]="total";
      createdString[88]="tvChoseColor";
      createdString[89]="tvDeleteColor";
      createdString[90]="userInfo";
      createdString[91]="version";
      createdString[92]="videoBean";
      createdString[93]="weekArray";
      createdString[94]="weekDay";
      // The last write uses index 95, one less than the array size of 96, so every slot from 0 to
      // 95 holds a name and none is left null.
      createdString[95]="weekTimeArray";
      // The assignment comes after all 96 writes, so combined with class initialization no caller
      // of convertBrIdToString can see a table that is only partly filled.
      variableNames=createdString;
    }
  }
}
