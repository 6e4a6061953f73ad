/*
 * Turns a layout resource id plus the tag on an inflated root view into the matching
 * ViewDataBinding subclass, and turns a tag string back into its layout id. getDataBinder looks
 * the resource id up in layoutIdToIndex to get a local index from 1 to 340, then picks a block of
 * 50 with (index - 1) / 50. Blocks 0 and 1 are switched inline and blocks 2 to 6 go to five bind
 * helpers. Each case accepts one exact tag string and throws for any other, so a view inflated
 * from a different layout fails at once instead of getting the wrong binding. getLayoutId reads
 * the reverse table in LayoutTagIds, and collectDependencies names the mappers of six other
 * modules.
 */
package com.zaltevio.recognize;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common2.PairMapHelper;

import app.ui.binding.ScannerBindingImpl;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.ListBindingImpl;
import app.ui.binding.BannerBindingImpl;
import app.ui.binding.ToolbarBinding3;
import app.ui.binding.FrameTextBinding;
import app.ui.binding.TextImageLayoutBinding;
import app.ui.binding.DialogCameraHintBinding;
import app.ui.binding.SettingsBinding2;
import app.ui.binding.FrameTextBinding2;
import app.ui.binding.EditActionsBinding;
import app.ui.binding.ClickableItemBinding;
import app.ui.binding.TitleBinding5;
import app.ui.binding.TitleImageBinding;
import app.ui.binding.ThreeTextBinding;
import app.ui.binding.LinearPairBindingImpl;
import app.ui.binding.RadioSettingsBinding;
import app.ui.binding.ClearEditBinding;
import app.ui.binding.BannerBindingImpl2;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.ToolbarButtonsBinding;
import app.ui.binding.ToolbarControlsBinding;
import app.ui.binding.MessageBinding;
import app.ui.binding.LabelBinding2;
import app.ui.binding.SearchInputBinding;
import app.ui.binding.InputBarBinding;
import app.ui.binding.IconPairBinding2;
import app.ui.binding.ProgressBinding4;
import app.ui.binding.ActionPanelBinding;
import app.ui.binding.RecyclerListBinding5;
import app.ui.binding.CheckListBinding2;
import app.ui.binding.ListPanelBinding5;
import app.ui.binding.ProgressBinding;
import app.ui.binding.CardTextBinding;
import app.ui.binding.RoundCardsBinding;
import app.ui.binding.ButtonCardBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.TitleItemBinding;
import app.ui.binding.WheelDialogBinding;
import app.ui.binding.ButtonListBinding;
import app.ui.binding.SearchBarBinding6;
import app.ui.binding.EditDialogBinding;
import app.ui.binding.EditorBinding;
import app.ui.binding.ListPageBinding2;
import app.ui.binding.LottieListBinding3;
import app.ui.binding.RoundedCardBinding;
import app.ui.binding.DialogMakeIdPhotoLoadingBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.ProgressBinding2;
import app.ui.binding.ButtonCardBinding2;
import app.ui.binding.RadioGroupBinding;
import app.ui.binding.RecyclerCardBinding;
import app.ui.binding.ButtonPanelBinding3;
import app.ui.binding.SettingsBinding6;
import app.ui.binding.RelativeTextBindingImpl;
import app.ui.binding.CardInfoBinding2;
import app.ui.binding.WheelPickerBinding5;
import app.ui.binding.ItemActionBindingImpl;
import app.ui.binding.WheelPickerBinding;
import app.ui.binding.ShapeDialogBinding;
import app.ui.binding.RecyclerContainerBinding;
import app.ui.binding.ShapeButtonsBinding;
import app.ui.binding.SettingsBinding4;
import app.ui.binding.RoundButtonsBinding;
import app.ui.binding.HeaderListBinding;
import app.ui.binding.EditFormBinding2;
import app.ui.binding.OptionListBinding;
import app.ui.binding.TwoRecyclerBindingImpl;
import app.ui.binding.ConfirmButtonsBinding;
import app.ui.binding.DatePickerDialogBinding;
import app.ui.binding.TimePickerBinding2;
import app.ui.binding.ScanPageBinding;
import app.ui.binding.DialogVideoTipBinding;
import app.ui.binding.WaterMarkSettingBinding;
import app.ui.binding.TabBinding;
import app.ui.binding.WheelPickerBinding2;
import app.ui.binding.RecyclerListBinding3;
import app.ui.binding.ProfileBinding2;
import app.ui.binding.CameraOverlayBinding;
import app.ui.binding.SimpleCardBinding;
import app.ui.binding.ProtractorBinding2;
import app.ui.binding.HomeBinding2;
import app.ui.binding.SettingsBinding7;
import app.ui.binding.SwitchPanelBinding;
import app.ui.binding.PolygonBinding2;
import app.ui.binding.BannerSearchBinding;
import app.ui.binding.BoxChoseBinding;
import app.ui.binding.RecyclerBinding4;
import app.ui.binding.FragmentScrollBinding;
import app.ui.binding.SwitchBinding;
import app.ui.binding.BannerListBinding2;
import app.ui.binding.MainBindingImpl;
import app.ui.binding.DetailPageBinding2;
import app.ui.binding.DetailListBinding;
import app.ui.binding.LottieBindingImpl;
import app.ui.binding.OcrEditorBinding;
import app.ui.binding.NoScrollPagerBinding;
import app.ui.binding.RectifyBindingImpl;
import app.ui.binding.RotationTouchBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.SettingsBinding3;
import app.ui.binding.GraffitiBinding2;
import app.ui.binding.ViewPagerBinding;
import app.ui.binding.CropImageBindingImpl;
import app.ui.binding.CropPageBinding2;
import app.ui.binding.MainPageBinding2;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.SmartCropBinding;
import app.ui.binding.ControlPanelBinding;
import app.ui.binding.CompassBindingImpl;
import app.ui.binding.DecibelBinding;
import app.ui.binding.FilterBinding;
import app.ui.binding.LevelIndicatorBinding;
import app.ui.binding.ToggleFormBinding;
import app.ui.binding.ShadowListBinding2;
import app.ui.binding.ComparisonPageBinding;
import app.ui.binding.TitleListBindingImpl;
import app.ui.binding.ControlPanelBindingImpl;
import app.ui.binding.DoddleImageBinding;
import app.ui.binding.CardBinding2;
import app.ui.binding.MainPagerBinding2;
import app.ui.binding.RadioTabBinding;
import app.ui.binding.RecyclerBindingImpl2;
import app.ui.binding.ListBinding;
import app.ui.binding.HomePageBinding;
import app.ui.binding.BannerCollapsingBinding;
import app.ui.binding.SimpleFrameBinding;
import app.ui.binding.ListBinding3;
import app.ui.binding.FragmentHostBinding2;
import app.ui.binding.ImageTitleBinding;
import app.ui.binding.SettingsBinding5;
import app.ui.binding.TitleLayoutBinding;
import app.ui.binding.DetailBinding3;
import app.ui.binding.TabsBinding;
import app.ui.binding.ScanSettingsBinding;
import app.ui.binding.TouchLayoutBinding;
import app.ui.binding.CropViewBinding;
import app.ui.binding.CropScanBinding;
import app.ui.binding.LinearBinding;
import app.ui.binding.LinearHolderBinding;
import app.ui.binding.AnimatedListBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.MainFragmentBinding;
import app.ui.binding.RectificationBinding;
import app.ui.binding.RecyclerTitleBinding2;
import app.ui.binding.TitleRecyclerBinding;
import app.ui.binding.ListLayoutBinding;
import app.ui.binding.LinearRecyclerBinding;
import app.ui.binding.ListBinding5;
import app.ui.binding.TitleListBinding2;
import app.ui.binding.PagerTextBinding;
import app.ui.binding.RecyclerPageBinding3;
import app.ui.binding.PagerBinding;
import app.ui.binding.ScanResultBinding2;
import app.ui.binding.MainHomeBinding;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.SuperFileBinding;
import app.ui.binding.RecognizeDetailBinding;
import app.ui.binding.CardContentBinding;
import app.ui.binding.MaskLayoutBinding;
import app.ui.binding.WebViewBinding2;
import app.ui.binding.RectificationBinding2;
import app.ui.binding.ItemGridBinding;
import app.ui.binding.ProgressDialogBinding2;
import app.ui.binding.PdfViewerBinding2;
import app.ui.binding.ProfileBinding;
import app.ui.binding.MainPanelBinding;
import app.ui.binding.StatsPanelBinding;
import app.ui.binding.PhoneFormBinding;
import app.ui.binding.ComparisonBinding3;
import app.ui.binding.ComparisonBinding4;
import app.ui.binding.DetailPageBinding;
import app.ui.binding.ViewPagerLayoutBinding;
import app.ui.binding.RecyclerBinding6;
import app.ui.binding.ButtonBarBinding2;
import app.ui.binding.EmptyStateBinding2;
import app.ui.binding.TabLayoutBinding2;
import app.ui.binding.SearchEditBinding;
import app.ui.binding.EditSearchBinding;
import app.ui.binding.SearchBarBinding3;
import app.ui.binding.SignatureBinding;
import app.ui.binding.OptionItemBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.EditTitleBinding;
import app.ui.binding.BannerPageBinding;
import app.ui.binding.TabLayoutBinding;
import app.ui.binding.ButtonPanelBinding4;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.FilterWatermarkBinding;
import app.ui.binding.HomeMenuBinding5;
import app.ui.binding.TitledListBinding2;
import app.ui.binding.BannerListBinding;
import app.ui.binding.FormPanelBinding;
import app.ui.binding.ProgressDialogBinding;
import app.ui.binding.RecyclerListBinding2;
import app.ui.binding.RecordDetailBinding;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.ShopHeaderBinding;
import app.ui.binding.ScreenBinding;
import app.ui.binding.PuzzleScrollBindingImpl;
import app.ui.binding.BrandConfigBinding;
import app.ui.binding.ListFooterBinding;
import app.ui.binding.RotationBinding;
import app.ui.binding.ScanPreviewBinding;
import app.ui.binding.FragmentWaterLoactionBinding;
import app.ui.binding.RotationTouchBinding3;
import app.ui.binding.HomeBinding;
import app.ui.binding.RotationTouchBinding5;
import app.ui.binding.ToggleRowBinding;
import app.ui.binding.CardImageBinding;
import app.ui.binding.EmptyStateBindingImpl;
import app.ui.binding.SettingsItemBindingImpl;
import app.ui.binding.SimpleItemBinding;
import app.ui.binding.ShadowCardBinding2;
import app.ui.binding.ImageTextBinding6;
import app.ui.binding.TitleBinding7;
import app.ui.binding.ItemTitleBinding;
import app.ui.binding.ItemRecordTypeBinding;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.ScanBinding;
import app.ui.binding.ProgressPageBinding;
import app.ui.binding.PlayerBinding;
import app.ui.binding.ShapeImageBinding;
import app.ui.binding.RecognizeResultBinding;
import app.ui.binding.ActionRowTextBinding;
import app.ui.binding.ShapeImageListBinding;
import app.ui.binding.RadioGroupBindingImpl;
import app.ui.binding.SeekBarBinding2;
import app.ui.binding.ThreeTextBinding2;
import app.ui.binding.RecyclerBinding9;
import app.ui.binding.ToolbarMenuBinding;
import app.ui.binding.PopCamaraSizeListBinding;
import app.ui.binding.MenuItemsBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.TitleTextBinding2;
import app.ui.binding.TitleBinding3;
import app.ui.binding.FrameTextBinding3;
import app.ui.binding.ImageTextItemBinding;
import app.ui.binding.SummaryBinding;
import app.ui.binding.TextGridBinding;
import app.ui.binding.FrameBindingImpl;
import app.ui.binding.IconBinding;
import app.ui.binding.DialogMessageBinding;
import app.ui.binding.FrameBinding3;
import app.ui.binding.ImageRecyclerBinding2;
import app.ui.binding.QuadTextBinding;
import app.ui.binding.ImageFrameBinding;
import app.ui.binding.IconRowBinding;
import app.ui.binding.TextOnlyBinding;
import app.ui.binding.ImageFrameBinding2;
import app.ui.binding.FrameBinding2;
import app.ui.binding.FilterEditBinding;
import app.ui.binding.GpuImageBinding;
import app.ui.binding.ResultDetailBinding;
import app.ui.binding.LinearItemBinding;
import app.ui.binding.ShapeIconBinding;
import app.ui.binding.TextItemBinding2;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.SingleTextBinding3;
import app.ui.binding.HeaderBinding5;
import app.ui.binding.RecyclerBinding10;
import app.ui.binding.VhRecordEmptySmallBinding;
import app.ui.binding.SingleRecyclerBinding;
import app.ui.binding.RelativeItemBinding;
import app.ui.binding.CardGridBinding;
import app.ui.binding.ImageItemBinding2;
import app.ui.binding.ShadowGridBinding;
import app.ui.binding.ImagePairBinding;
import app.ui.binding.WatermarkBinding3;
import app.ui.binding.SwitchItemBinding;
import app.ui.binding.SwitchItemBinding3;
import app.ui.binding.ImageLabelBinding2;
import app.ui.binding.RoundCardBinding2;
import app.ui.binding.InputFormBinding2;
import app.ui.binding.VmEditTicketInfoBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ImageOnlyBinding;
import app.ui.binding.ImageButtonTextBinding;
import app.ui.binding.MenuItemBinding;
import app.ui.binding.HomeMenuItemBinding4;
import app.ui.binding.MenuItemBinding2;
import app.ui.binding.CardItemBinding3;
import app.ui.binding.ProfileListBinding;
import app.ui.binding.RoundRectBindingImpl;
import app.ui.binding.ShapeCardBinding2;
import app.ui.binding.RoundRectBinding2;
import app.ui.binding.RoundRectBinding3;
import app.ui.binding.BannerBinding4;
import app.ui.binding.VmHomeToolsGroup1Binding;
import app.ui.binding.FrameItemBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.HomeMenuItemBinding2;
import app.ui.binding.HomeMenuItemBinding3;
import app.ui.binding.ItemLabelBinding;
import app.ui.binding.RelativeButtonBinding;
import app.ui.binding.LabelIconBinding;
import app.ui.binding.RoundRectItemBinding;
import app.ui.binding.RelativeCardBinding;
import app.ui.binding.ImageTextBindingImpl2;
import app.ui.binding.TitleBinding6;
import app.ui.binding.TextCheckItemBinding;
import app.ui.binding.SquareLayoutBinding;
import app.ui.binding.RecordTitleBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.PairRowBinding;
import app.ui.binding.HomeMenuSmallBinding;
import app.ui.binding.RecyclerItemBinding;
import app.ui.binding.RoundCardBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.LoadingItemBinding;
import app.ui.binding.CategoryListBinding;
import app.ui.binding.RecyclerBindingImpl;
import app.ui.binding.IconBinding2;
import app.ui.binding.IconTextItemBinding;
import app.ui.binding.SignWatermarkBindingImpl;
import app.ui.binding.ShapeCardBinding3;
import app.ui.binding.TitleBinding;
import app.ui.binding.BadgeCardBinding;
import app.ui.binding.SignLayoutBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.SpaceBinding2;
import app.ui.binding.TextGroupBinding;
import app.ui.binding.TwoTextBinding4;
import app.ui.binding.ShadowItemBinding;
import app.ui.binding.LabelBinding3;
import app.ui.binding.RoundTextBinding;
import app.ui.binding.EditTextBinding5;
import app.ui.binding.TitleBinding8;
import app.ui.binding.VmTranslateCollectBinding;
import app.ui.binding.ImageLabelBinding;
import app.ui.binding.ListBinding2;
import app.ui.binding.ImageOnlyBinding2;

/**
 * Holds no instance state: every method reads only the static layoutIdToIndex and LayoutTagIds
 * tables, so separate instances behave the same. The private index constants exist only to give
 * the dispatch switches readable case labels.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Index 1, the lowest, because (1 - 1) / 50 = 0 places it in inline block 0. It is keyed by
   * R.layout.activity_scan_qrcode and builds ScannerBindingImpl when the root tag is
   * "layout/activity_scan_qrcode_0".
   */
  private static final int LAYOUT_ACTIVITYSCANQRCODE = 1;

  /**
   * Index 2, keyed by R.layout.adapter_puzzle_item; the inline block-0 case builds
   * ImageTextBindingImpl for tag "layout/adapter_puzzle_item_0".
   */
  private static final int LAYOUT_ADAPTERPUZZLEITEM = 2;

  /**
   * Index 3. Its key is R.layout.activity_scan_tips, yet its case checks tag
   * "layout/dialog_ar_measure_help_0" and builds ListBindingImpl; getLayoutId maps that tag back
   * to activity_scan_tips.
   */
  private static final int LAYOUT_DIALOGARMEASUREHELP = 3;

  /**
   * Index 4, keyed by R.layout.activity_banner while its case wants tag
   * "layout/dialog_auto_measure_help_0"; it builds BannerBindingImpl.
   */
  private static final int LAYOUT_DIALOGAUTOMEASUREHELP = 4;

  /**
   * Index 5, keyed by R.layout.dialog_blue_cashier_youhui; builds ToolbarBinding3 for tag
   * "layout/dialog_blue_cashier_youhui_0".
   */
  private static final int LAYOUT_DIALOGBLUECASHIERYOUHUI = 5;

  /**
   * Index 6, keyed by R.layout.dialog_hint; its case accepts only
   * "layout/dialog_camera_auto_help_0" and builds FrameTextBinding.
   */
  private static final int LAYOUT_DIALOGCAMERAAUTOHELP = 6;

  /**
   * Index 7, keyed by R.layout.dialog_camera_guide; builds TextImageLayoutBinding for tag
   * "layout/dialog_camera_guide_0".
   */
  private static final int LAYOUT_DIALOGCAMERAGUIDE = 7;

  /**
   * Index 8, keyed by R.layout.dialog_camera_hint; builds DialogCameraHintBinding for tag
   * "layout/dialog_camera_hint_0".
   */
  private static final int LAYOUT_DIALOGCAMERAHINT = 8;

  /**
   * Index 9, keyed by R.layout.dialog_camera_setting; builds SettingsBinding2 for tag
   * "layout/dialog_camera_setting_0".
   */
  private static final int LAYOUT_DIALOGCAMERASETTING = 9;

  /**
   * Index 10, keyed by R.layout.dialog_confirm2; its case checks "layout/dialog_check_ocr_text_0"
   * and builds FrameTextBinding2.
   */
  private static final int LAYOUT_DIALOGCHECKOCRTEXT = 10;

  /**
   * Index 11, keyed by R.layout.dialog_clear_water_mark; builds EditActionsBinding for tag
   * "layout/dialog_clear_water_mark_0".
   */
  private static final int LAYOUT_DIALOGCLEARWATERMARK = 11;

  /**
   * Index 12, keyed by R.layout.dialog_clear_confirm; its case checks "layout/dialog_common_0" and
   * builds ClickableItemBinding.
   */
  private static final int LAYOUT_DIALOGCOMMON = 12;

  /**
   * Index 13, keyed by R.layout.dialog_common_tip; builds TitleBinding5 for tag
   * "layout/dialog_common_tip_0".
   */
  private static final int LAYOUT_DIALOGCOMMONTIP = 13;

  /**
   * Index 14, keyed by R.layout.dialog_common_title_tip; builds TitleImageBinding for tag
   * "layout/dialog_common_title_tip_0".
   */
  private static final int LAYOUT_DIALOGCOMMONTITLETIP = 14;

  /**
   * Index 15, keyed by R.layout.dialog_contact; builds ThreeTextBinding for tag
   * "layout/dialog_contact_0".
   */
  private static final int LAYOUT_DIALOGCONTACT = 15;

  /**
   * Index 16, keyed by R.layout.popup_count_image_share; its case checks
   * "layout/dialog_count_image_share_0" and builds LinearPairBindingImpl.
   */
  private static final int LAYOUT_DIALOGCOUNTIMAGESHARE = 16;

  /**
   * Index 17, keyed by R.layout.dialog_count_style_setting; builds RadioSettingsBinding for tag
   * "layout/dialog_count_style_setting_0".
   */
  private static final int LAYOUT_DIALOGCOUNTSTYLESETTING = 17;

  /**
   * Index 18, keyed by R.layout.dialog_create_folder; builds ClearEditBinding for tag
   * "layout/dialog_create_folder_0".
   */
  private static final int LAYOUT_DIALOGCREATEFOLDER = 18;

  /**
   * Index 19, keyed by R.layout.popup_create_folder_guide; its case checks
   * "layout/dialog_create_folder_guide_0" and builds BannerBindingImpl2.
   */
  private static final int LAYOUT_DIALOGCREATEFOLDERGUIDE = 19;

  /**
   * Index 20, keyed by R.layout.dialog_create_mark; builds SearchBarBinding for tag
   * "layout/dialog_create_mark_0".
   */
  private static final int LAYOUT_DIALOGCREATEMARK = 20;

  /**
   * Index 21, keyed by R.layout.dialog_create_new_folder; builds ToolbarButtonsBinding for tag
   * "layout/dialog_create_new_folder_0".
   */
  private static final int LAYOUT_DIALOGCREATENEWFOLDER = 21;

  /**
   * Index 22, keyed by R.layout.dialog_discount; builds ToolbarControlsBinding for tag
   * "layout/dialog_discount_0".
   */
  private static final int LAYOUT_DIALOGDISCOUNT = 22;

  /**
   * Index 23, keyed by R.layout.dialog_download_ar; builds MessageBinding for tag
   * "layout/dialog_download_ar_0".
   */
  private static final int LAYOUT_DIALOGDOWNLOADAR = 23;

  /**
   * Index 24, keyed by R.layout.dialog_drag_tip; builds LabelBinding2 for tag
   * "layout/dialog_drag_tip_0".
   */
  private static final int LAYOUT_DIALOGDRAGTIP = 24;

  /**
   * Index 25, keyed by R.layout.gd_select; its case checks "layout/dialog_edit_water_mark_text_0"
   * and builds SearchInputBinding.
   */
  private static final int LAYOUT_DIALOGEDITWATERMARKTEXT = 25;

  /**
   * Index 26, keyed by R.layout.edit_buttons; its case checks "layout/dialog_edit_word_0" and
   * builds InputBarBinding.
   */
  private static final int LAYOUT_DIALOGEDITWORD = 26;

  /**
   * Index 27, keyed by R.layout.dialog_error_correction_example; builds IconPairBinding2 for the
   * tag of the same name with the "_0" suffix.
   */
  private static final int LAYOUT_DIALOGERRORCORRECTIONEXAMPLE = 27;

  /**
   * Index 28, keyed by R.layout.dialog_export_pdf; builds ProgressBinding4 for tag
   * "layout/dialog_export_pdf_0".
   */
  private static final int LAYOUT_DIALOGEXPORTPDF = 28;

  /**
   * Index 29, keyed by R.layout.dialog_file_record_menu; builds ActionPanelBinding for tag
   * "layout/dialog_file_record_menu_0".
   */
  private static final int LAYOUT_DIALOGFILERECORDMENU = 29;

  /**
   * Index 30, keyed by R.layout.list_binding6; its case checks "layout/dialog_file_sort_0" and
   * builds RecyclerListBinding5.
   */
  private static final int LAYOUT_DIALOGFILESORT = 30;

  /**
   * Index 31, keyed by R.layout.dialog_filter; builds CheckListBinding2 for tag
   * "layout/dialog_filter_0".
   */
  private static final int LAYOUT_DIALOGFILTER = 31;

  /**
   * Index 32. Both tables key it by an integer literal rather than an R.layout field, and its case
   * builds ListPanelBinding5 for tag "layout/dialog_filter_setting_0".
   */
  private static final int LAYOUT_DIALOGFILTERSETTING = 32;

  /**
   * Index 33, keyed by R.layout.dialog_filter_tips; builds ProgressBinding for tag
   * "layout/dialog_filter_tips_0".
   */
  private static final int LAYOUT_DIALOGFILTERTIPS = 33;

  /**
   * Index 34, keyed by R.layout.card_binding_base; its case checks
   * "layout/dialog_free_error_correction_0" and builds CardTextBinding.
   */
  private static final int LAYOUT_DIALOGFREEERRORCORRECTION = 34;

  /**
   * Index 35, keyed by R.layout.dialog_progress; its case checks "layout/dialog_good_comments_0"
   * and builds RoundCardsBinding.
   */
  private static final int LAYOUT_DIALOGGOODCOMMENTS = 35;

  /**
   * Index 36, keyed by R.layout.dialog_hint_multiple; builds ButtonCardBinding for tag
   * "layout/dialog_hint_multiple_0".
   */
  private static final int LAYOUT_DIALOGHINTMULTIPLE = 36;

  /**
   * Index 37, keyed by R.layout.dialog_id_free; builds CardBinding for tag
   * "layout/dialog_id_free_0".
   */
  private static final int LAYOUT_DIALOGIDFREE = 37;

  /**
   * Index 38, keyed by R.layout.two_line_text; its case checks
   * "layout/dialog_image_count_loading_0" and builds TitleItemBinding.
   */
  private static final int LAYOUT_DIALOGIMAGECOUNTLOADING = 38;

  /**
   * Index 39, keyed by R.layout.dialog_top_wheel; its case checks "layout/dialog_image_type_0" and
   * builds WheelDialogBinding.
   */
  private static final int LAYOUT_DIALOGIMAGETYPE = 39;

  /**
   * Index 40, keyed by R.layout.dialog_action_bar; its case checks
   * "layout/dialog_import_success_0" and builds ButtonListBinding.
   */
  private static final int LAYOUT_DIALOGIMPORTSUCCESS = 40;

  /**
   * Index 41, keyed by R.layout.dialog_input_area; builds SearchBarBinding6 for tag
   * "layout/dialog_input_area_0".
   */
  private static final int LAYOUT_DIALOGINPUTAREA = 41;

  /**
   * Index 42, keyed by R.layout.dialog_input_content; builds EditDialogBinding for tag
   * "layout/dialog_input_content_0".
   */
  private static final int LAYOUT_DIALOGINPUTCONTENT = 42;

  /**
   * Index 43, keyed by R.layout.dialog_edit_text_3; its case checks
   * "layout/dialog_input_password_0" and builds EditorBinding.
   */
  private static final int LAYOUT_DIALOGINPUTPASSWORD = 43;

  /**
   * Index 44, keyed by R.layout.dialog_input_weather; builds ListPageBinding2 for tag
   * "layout/dialog_input_weather_0".
   */
  private static final int LAYOUT_DIALOGINPUTWEATHER = 44;

  /**
   * Index 45, keyed by R.layout.dialog_json; builds LottieListBinding3 for tag
   * "layout/dialog_json_0".
   */
  private static final int LAYOUT_DIALOGJSON = 45;

  /**
   * Index 46, keyed by R.layout.dialog_login_privacy; builds RoundedCardBinding for tag
   * "layout/dialog_login_privacy_0".
   */
  private static final int LAYOUT_DIALOGLOGINPRIVACY = 46;

  /**
   * Index 47, keyed by R.layout.progress_text; its case checks
   * "layout/dialog_make_id_photo_loading_0" and builds DialogMakeIdPhotoLoadingBinding.
   */
  private static final int LAYOUT_DIALOGMAKEIDPHOTOLOADING = 47;

  /**
   * Index 48, keyed by R.layout.title_base3; its case checks "layout/dialog_measure_image_0" and
   * builds SingleTextBinding.
   */
  private static final int LAYOUT_DIALOGMEASUREIMAGE = 48;

  /**
   * Index 49, keyed by R.layout.dialog_no_support_ar; builds FrameBinding for tag
   * "layout/dialog_no_support_ar_0".
   */
  private static final int LAYOUT_DIALOGNOSUPPORTAR = 49;

  /**
   * Index 50, the last of inline block 0 since (50 - 1) / 50 = 0. It is keyed by
   * R.layout.dialog_ocr and builds ProgressBinding2 for tag "layout/dialog_ocr_0".
   */
  private static final int LAYOUT_DIALOGOCR = 50;

  /**
   * Index 51 opens inline block 1 because (51 - 1) / 50 = 1. It is keyed by
   * R.layout.dialog_ocr_first_guide and builds ButtonCardBinding2 for tag
   * "layout/dialog_ocr_first_guide_0".
   */
  private static final int LAYOUT_DIALOGOCRFIRSTGUIDE = 51;

  /**
   * Index 52, keyed by R.layout.dialog_pdf_adjust_direction; builds RadioGroupBinding for tag
   * "layout/dialog_pdf_adjust_direction_0".
   */
  private static final int LAYOUT_DIALOGPDFADJUSTDIRECTION = 52;

  /**
   * Index 53, keyed by R.layout.dialog_pdf_adjust_size; builds RecyclerCardBinding for tag
   * "layout/dialog_pdf_adjust_size_0".
   */
  private static final int LAYOUT_DIALOGPDFADJUSTSIZE = 53;

  /**
   * Index 54, keyed by R.layout.dialog_pdf_open_vip; builds ButtonPanelBinding3 for tag
   * "layout/dialog_pdf_open_vip_0".
   */
  private static final int LAYOUT_DIALOGPDFOPENVIP = 54;

  /**
   * Index 55, keyed by R.layout.dialog_pdf_settings; builds SettingsBinding6 for tag
   * "layout/dialog_pdf_settings_0".
   */
  private static final int LAYOUT_DIALOGPDFSETTINGS = 55;

  /**
   * Index 56, keyed by R.layout.dialog_action; its case checks "layout/dialog_pdf_share_0" and
   * builds RelativeTextBindingImpl.
   */
  private static final int LAYOUT_DIALOGPDFSHARE = 56;

  /**
   * Index 57, keyed by R.layout.dialog_permission_open; its case checks
   * "layout/dialog_permission_set_0" and builds CardInfoBinding2.
   */
  private static final int LAYOUT_DIALOGPERMISSIONSET = 57;

  /**
   * Index 58, keyed by R.layout.dialog_picker_grade; builds WheelPickerBinding5 for tag
   * "layout/dialog_picker_grade_0".
   */
  private static final int LAYOUT_DIALOGPICKERGRADE = 58;

  /**
   * Index 59, keyed by R.layout.dialog_picker_page_type; builds ItemActionBindingImpl for tag
   * "layout/dialog_picker_page_type_0".
   */
  private static final int LAYOUT_DIALOGPICKERPAGETYPE = 59;

  /**
   * Index 60, keyed by R.layout.dialog_picker_subject; builds WheelPickerBinding for tag
   * "layout/dialog_picker_subject_0".
   */
  private static final int LAYOUT_DIALOGPICKERSUBJECT = 60;

  /**
   * Index 61, keyed by R.layout.privacy_dialog; its case checks "layout/dialog_protocol_0" and
   * builds ShapeDialogBinding.
   */
  private static final int LAYOUT_DIALOGPROTOCOL = 61;

  /**
   * Index 62, keyed by R.layout.dialog_puzzle_type; builds RecyclerContainerBinding for tag
   * "layout/dialog_puzzle_type_0".
   */
  private static final int LAYOUT_DIALOGPUZZLETYPE = 62;

  /**
   * Index 63, keyed by R.layout.dialog_remove_logo; builds ShapeButtonsBinding for tag
   * "layout/dialog_remove_logo_0".
   */
  private static final int LAYOUT_DIALOGREMOVELOGO = 63;

  /**
   * Index 64, keyed by R.layout.dialog_panel; its case checks "layout/dialog_retain_0" and builds
   * SettingsBinding4.
   */
  private static final int LAYOUT_DIALOGRETAIN = 64;

  /**
   * Index 65, keyed by R.layout.dialog_save_success; builds RoundButtonsBinding for tag
   * "layout/dialog_save_success_0".
   */
  private static final int LAYOUT_DIALOGSAVESUCCESS = 65;

  /**
   * Index 66, keyed by R.layout.dialog_select_lang; builds HeaderListBinding for tag
   * "layout/dialog_select_lang_0".
   */
  private static final int LAYOUT_DIALOGSELECTLANG = 66;

  /**
   * Index 67, keyed by R.layout.dialog_set_pdf_pwd; builds EditFormBinding2 for tag
   * "layout/dialog_set_pdf_pwd_0".
   */
  private static final int LAYOUT_DIALOGSETPDFPWD = 67;

  /**
   * Index 68, keyed by R.layout.dialog_share_type; builds OptionListBinding for tag
   * "layout/dialog_share_type_0".
   */
  private static final int LAYOUT_DIALOGSHARETYPE = 68;

  /**
   * Index 69, keyed by R.layout.dialog_tran_select_lang; builds TwoRecyclerBindingImpl for tag
   * "layout/dialog_tran_select_lang_0".
   */
  private static final int LAYOUT_DIALOGTRANSELECTLANG = 69;

  /**
   * Index 70, keyed by R.layout.dialog_trial; builds ConfirmButtonsBinding for tag
   * "layout/dialog_trial_0".
   */
  private static final int LAYOUT_DIALOGTRIAL = 70;

  /**
   * Index 71, keyed by R.layout.date_picker; its case checks "layout/dialog_update_date_0" and
   * builds DatePickerDialogBinding.
   */
  private static final int LAYOUT_DIALOGUPDATEDATE = 71;

  /**
   * Index 72, keyed by R.layout.time_picker; its case checks "layout/dialog_update_time_0" and
   * builds TimePickerBinding2.
   */
  private static final int LAYOUT_DIALOGUPDATETIME = 72;

  /**
   * Index 73, keyed by R.layout.dialog_upgrade_vip; builds ScanPageBinding for tag
   * "layout/dialog_upgrade_vip_0".
   */
  private static final int LAYOUT_DIALOGUPGRADEVIP = 73;

  /**
   * Index 74, keyed by R.layout.dialog_video_tip; builds DialogVideoTipBinding for tag
   * "layout/dialog_video_tip_0".
   */
  private static final int LAYOUT_DIALOGVIDEOTIP = 74;

  /**
   * Index 75, keyed by R.layout.dialog_water_mark_setting; builds WaterMarkSettingBinding for tag
   * "layout/dialog_water_mark_setting_0".
   */
  private static final int LAYOUT_DIALOGWATERMARKSETTING = 75;

  /**
   * Index 76, keyed by R.layout.al_remold_tab_pager; its case checks "layout/dialog_water_style_0"
   * and builds TabBinding.
   */
  private static final int LAYOUT_DIALOGWATERSTYLE = 76;

  /**
   * Index 77, keyed by R.layout.dialog_wheel; builds WheelPickerBinding2 for tag
   * "layout/dialog_wheel_0".
   */
  private static final int LAYOUT_DIALOGWHEEL = 77;

  /**
   * Index 78, keyed by R.layout.activity_shoot_tips. Its case checks
   * "layout/dilaog_camera_image_crop_0", spelled exactly as the constant is, and builds
   * RecyclerListBinding3.
   */
  private static final int LAYOUT_DILAOGCAMERAIMAGECROP = 78;

  /**
   * Index 79, keyed by R.layout.fragment_about_us; builds ProfileBinding2 for tag
   * "layout/fragment_about_us_0".
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 79;

  /**
   * Index 80, keyed by R.layout.fragment_add_image; builds CameraOverlayBinding for tag
   * "layout/fragment_add_image_0".
   */
  private static final int LAYOUT_FRAGMENTADDIMAGE = 80;

  /**
   * Index 81, keyed by R.layout.fragment_add_scan_image; builds SimpleCardBinding for tag
   * "layout/fragment_add_scan_image_0".
   */
  private static final int LAYOUT_FRAGMENTADDSCANIMAGE = 81;

  /**
   * Index 82, keyed by R.layout.protractor_layout; its case checks
   * "layout/fragment_angel_measure_0" and builds ProtractorBinding2.
   */
  private static final int LAYOUT_FRAGMENTANGELMEASURE = 82;

  /**
   * Index 83, keyed by R.layout.fragment_ar_measure_length; builds HomeBinding2 for tag
   * "layout/fragment_ar_measure_length_0".
   */
  private static final int LAYOUT_FRAGMENTARMEASURELENGTH = 83;

  /**
   * Index 84, keyed by R.layout.fragment_area_measure_preview; builds SettingsBinding7 for the tag
   * of the same name with the "_0" suffix.
   */
  private static final int LAYOUT_FRAGMENTAREAMEASUREPREVIEW = 84;

  /**
   * Index 85, keyed by R.layout.automeasure_fragment_height_switch; its case checks
   * "layout/fragment_auto_measure_0" and builds SwitchPanelBinding.
   */
  private static final int LAYOUT_FRAGMENTAUTOMEASURE = 85;

  /**
   * Index 86, keyed by R.layout.fragment_polygon; its case checks
   * "layout/fragment_auto_measure_area_0" and builds PolygonBinding2.
   */
  private static final int LAYOUT_FRAGMENTAUTOMEASUREAREA = 86;

  /**
   * Index 87, keyed by R.layout.fragment_auch_measure_height_1; its case checks
   * "layout/fragment_auto_measure_tip_0" and builds BannerSearchBinding.
   */
  private static final int LAYOUT_FRAGMENTAUTOMEASURETIP = 87;

  /**
   * Index 88, keyed by R.layout.fragment_box_to_chose; builds BoxChoseBinding for tag
   * "layout/fragment_box_to_chose_0".
   */
  private static final int LAYOUT_FRAGMENTBOXTOCHOSE = 88;

  /**
   * Index 89, keyed by R.layout.fragment_cad_config; builds RecyclerBinding4 for tag
   * "layout/fragment_cad_config_0".
   */
  private static final int LAYOUT_FRAGMENTCADCONFIG = 89;

  /**
   * Index 90, keyed by R.layout.fragment_camera_counter; builds FragmentScrollBinding for tag
   * "layout/fragment_camera_counter_0".
   */
  private static final int LAYOUT_FRAGMENTCAMERACOUNTER = 90;

  /**
   * Index 91, keyed by R.layout.fragment_camera_setting; builds SwitchBinding for tag
   * "layout/fragment_camera_setting_0".
   */
  private static final int LAYOUT_FRAGMENTCAMERASETTING = 91;

  /**
   * Index 92, keyed by R.layout.fragment_cashier; builds BannerListBinding2 for tag
   * "layout/fragment_cashier_0".
   */
  private static final int LAYOUT_FRAGMENTCASHIER = 92;

  /**
   * Index 93, keyed by R.layout.fragment_cashier_blue_forever; builds MainBindingImpl for the tag
   * of the same name with the "_0" suffix.
   */
  private static final int LAYOUT_FRAGMENTCASHIERBLUEFOREVER = 93;

  /**
   * Index 94, keyed by R.layout.fragment_cashier_new_user; builds DetailPageBinding2 for the tag
   * of the same name with the "_0" suffix.
   */
  private static final int LAYOUT_FRAGMENTCASHIERNEWUSER = 94;

  /**
   * Index 95, keyed by R.layout.fragment_cashier_two_year; builds DetailListBinding for the tag of
   * the same name with the "_0" suffix.
   */
  private static final int LAYOUT_FRAGMENTCASHIERTWOYEAR = 95;

  /**
   * Index 96, keyed by R.layout.fragment_lottie; its case checks "layout/fragment_check_ar_0" and
   * builds LottieBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCHECKAR = 96;

  /**
   * Index 97, keyed by R.layout.fragment_check_ocr_text; builds OcrEditorBinding for tag
   * "layout/fragment_check_ocr_text_0".
   */
  private static final int LAYOUT_FRAGMENTCHECKOCRTEXT = 97;

  /**
   * Index 98, keyed by R.layout.fragment_check_ocr_text_parent; builds NoScrollPagerBinding for
   * the tag of the same name with the "_0" suffix.
   */
  private static final int LAYOUT_FRAGMENTCHECKOCRTEXTPARENT = 98;

  /**
   * Index 99, keyed by R.layout.fragment_check_text; builds RectifyBindingImpl for tag
   * "layout/fragment_check_text_0".
   */
  private static final int LAYOUT_FRAGMENTCHECKTEXT = 99;

  /**
   * Index 100, the last of inline block 1 since (100 - 1) / 50 = 1. It is keyed by
   * R.layout.panel_rotation; its case checks "layout/fragment_classic_water_0" and builds
   * RotationTouchBinding.
   */
  private static final int LAYOUT_FRAGMENTCLASSICWATER = 100;

  /**
   * Index 101 starts block 2, as (101 - 1) / 50 = 2, which bindFragmentLayouts handles. It is
   * keyed by R.layout.fragment_common_problems and builds RecyclerBinding.
   */
  private static final int LAYOUT_FRAGMENTCOMMONPROBLEMS = 101;

  /**
   * Index 102, handled by bindFragmentLayouts; keyed by R.layout.fragment_copy_and_move, it builds
   * RecyclerPanelBinding.
   */
  private static final int LAYOUT_FRAGMENTCOPYANDMOVE = 102;

  /**
   * Index 103, handled by bindFragmentLayouts; keyed by R.layout.fragment_create_qrcode, it builds
   * SettingsBinding3.
   */
  private static final int LAYOUT_FRAGMENTCREATEQRCODE = 103;

  /**
   * Index 104, handled by bindFragmentLayouts; keyed by R.layout.fragment_create_sign, it builds
   * GraffitiBinding2.
   */
  private static final int LAYOUT_FRAGMENTCREATESIGN = 104;

  /**
   * Index 105, handled by bindFragmentLayouts. Both tables key it by an integer literal rather
   * than an R.layout field, and it builds ViewPagerBinding for tag "layout/fragment_crop_0".
   */
  private static final int LAYOUT_FRAGMENTCROP = 105;

  /**
   * Index 106, handled by bindFragmentLayouts; keyed by R.layout.fragment_crop_image, it builds
   * CropImageBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCROPIMAGE = 106;

  /**
   * Index 107, handled by bindFragmentLayouts; keyed by R.layout.fragment_crop_inner_image, it
   * builds CropPageBinding2.
   */
  private static final int LAYOUT_FRAGMENTCROPINNERIMAGE = 107;

  /**
   * Index 108, handled by bindFragmentLayouts; keyed by R.layout.fragment_crop_more, it builds
   * MainPageBinding2.
   */
  private static final int LAYOUT_FRAGMENTCROPMORE = 108;

  /**
   * Index 109, handled by bindFragmentLayouts; keyed by R.layout.fragment_crop_one, it builds
   * ButtonBarBinding.
   */
  private static final int LAYOUT_FRAGMENTCROPONE = 109;

  /**
   * Index 110, handled by bindFragmentLayouts; keyed by R.layout.fragment_crop_ticket, it builds
   * SmartCropBinding.
   */
  private static final int LAYOUT_FRAGMENTCROPTICKET = 110;

  /**
   * Index 111, handled by bindFragmentLayouts; keyed by R.layout.fragment_crop_tran, it builds
   * ControlPanelBinding.
   */
  private static final int LAYOUT_FRAGMENTCROPTRAN = 111;

  /**
   * Index 112, handled by bindFragmentLayouts; keyed by R.layout.fragment_custom_compass, it
   * builds CompassBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMCOMPASS = 112;

  /**
   * Index 113, handled by bindFragmentLayouts. It is keyed by R.layout.decibel_meter_layout but
   * checks tag "layout/fragment_custom_decibel_0", and builds DecibelBinding.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMDECIBEL = 113;

  /**
   * Index 114, handled by bindFragmentLayouts; keyed by R.layout.fragment_custom_filter, it builds
   * FilterBinding.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMFILTER = 114;

  /**
   * Index 115, handled by bindFragmentLayouts; keyed by R.layout.fragment_custom_level, it builds
   * LevelIndicatorBinding.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMLEVEL = 115;

  /**
   * Index 116, handled by bindFragmentLayouts; keyed by R.layout.fragment_custom_spec, it builds
   * ToggleFormBinding.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMSPEC = 116;

  /**
   * Index 117, handled by bindFragmentLayouts; keyed by R.layout.fragment_edit_ticket, it builds
   * ShadowListBinding2.
   */
  private static final int LAYOUT_FRAGMENTEDITTICKET = 117;

  /**
   * Index 118, handled by bindFragmentLayouts; keyed by R.layout.fragment_enlarged_photo_preview,
   * it builds ComparisonPageBinding.
   */
  private static final int LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW = 118;

  /**
   * Index 119, handled by bindFragmentLayouts; keyed by
   * R.layout.fragment_enlarged_photo_set_scale, it builds TitleListBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE = 119;

  /**
   * Index 120, handled by bindFragmentLayouts; keyed by R.layout.fragment_erase, it builds
   * ControlPanelBindingImpl, a different class from the ControlPanelBinding of index 111.
   */
  private static final int LAYOUT_FRAGMENTERASE = 120;

  /**
   * Index 121, handled by bindFragmentLayouts; keyed by R.layout.fragment_erase_child, it builds
   * DoddleImageBinding.
   */
  private static final int LAYOUT_FRAGMENTERASECHILD = 121;

  /**
   * Index 122, handled by bindFragmentLayouts; keyed by R.layout.fragment_erase_page_guide, it
   * builds CardBinding2.
   */
  private static final int LAYOUT_FRAGMENTERASEPAGEGUIDE = 122;

  /**
   * Index 123, handled by bindFragmentLayouts; keyed by R.layout.fragment_erase_page_result, it
   * builds MainPagerBinding2.
   */
  private static final int LAYOUT_FRAGMENTERASEPAGERESULT = 123;

  /**
   * Index 124, handled by bindFragmentLayouts; keyed by R.layout.fragment_file_manager, it builds
   * RadioTabBinding.
   */
  private static final int LAYOUT_FRAGMENTFILEMANAGER = 124;

  /**
   * Index 125, handled by bindFragmentLayouts; keyed by R.layout.fragment_filter_image, it builds
   * RecyclerBindingImpl2.
   */
  private static final int LAYOUT_FRAGMENTFILTERIMAGE = 125;

  /**
   * Index 126, handled by bindFragmentLayouts; keyed by R.layout.fragment_folder, it builds
   * ListBinding.
   */
  private static final int LAYOUT_FRAGMENTFOLDER = 126;

  /**
   * Index 127, handled by bindFragmentLayouts; keyed by R.layout.fragment_home_file, it builds
   * HomePageBinding. The similarly named fragment_home_files is a separate entry at index 336.
   */
  private static final int LAYOUT_FRAGMENTHOMEFILE = 127;

  /**
   * Index 128, handled by bindFragmentLayouts; keyed by R.layout.fragment_home_new, it builds
   * BannerCollapsingBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMENEW = 128;

  /**
   * Index 129, handled by bindFragmentLayouts; keyed by R.layout.fragment_home_root, it builds
   * SimpleFrameBinding.
   */
  private static final int LAYOUT_FRAGMENTHOMEROOT = 129;

  /**
   * Index 130, handled by bindFragmentLayouts. It is keyed by R.layout.recycler_page but checks
   * tag "layout/fragment_id_list_0", and builds ListBinding3.
   */
  private static final int LAYOUT_FRAGMENTIDLIST = 130;

  /**
   * Index 131, handled by bindFragmentLayouts; keyed by R.layout.fragment_id_photo_c, it builds
   * FragmentHostBinding2.
   */
  private static final int LAYOUT_FRAGMENTIDPHOTOC = 131;

  /**
   * Index 132, handled by bindFragmentLayouts. It is keyed by
   * R.layout.fragment_id_photo_preview_layout but checks tag "layout/fragment_id_photo_preview_0",
   * and builds ImageTitleBinding.
   */
  private static final int LAYOUT_FRAGMENTIDPHOTOPREVIEW = 132;

  /**
   * Index 133, handled by bindFragmentLayouts; keyed by R.layout.fragment_image_convert, it builds
   * SettingsBinding5.
   */
  private static final int LAYOUT_FRAGMENTIMAGECONVERT = 133;

  /**
   * Index 134, handled by bindFragmentLayouts; keyed by R.layout.fragment_image_convert_result, it
   * builds TitleLayoutBinding.
   */
  private static final int LAYOUT_FRAGMENTIMAGECONVERTRESULT = 134;

  /**
   * Index 135, handled by bindFragmentLayouts; keyed by R.layout.fragment_image_count_mask, it
   * builds DetailBinding3.
   */
  private static final int LAYOUT_FRAGMENTIMAGECOUNTMASK = 135;

  /**
   * Index 136, handled by bindFragmentLayouts. It is keyed by R.layout.fragment_scan_count_models
   * but checks tag "layout/fragment_image_count_models_0", and builds TabsBinding.
   */
  private static final int LAYOUT_FRAGMENTIMAGECOUNTMODELS = 136;

  /**
   * Index 137, handled by bindFragmentLayouts; keyed by R.layout.fragment_image_count_preview, it
   * builds ScanSettingsBinding.
   */
  private static final int LAYOUT_FRAGMENTIMAGECOUNTPREVIEW = 137;

  /**
   * Index 138, handled by bindFragmentLayouts; keyed by R.layout.fragment_image_water_classic, it
   * builds TouchLayoutBinding.
   */
  private static final int LAYOUT_FRAGMENTIMAGEWATERCLASSIC = 138;

  /**
   * Index 139, handled by bindFragmentLayouts; keyed by R.layout.fragment_img_crop, it builds
   * CropViewBinding.
   */
  private static final int LAYOUT_FRAGMENTIMGCROP = 139;

  /**
   * Index 140, handled by bindFragmentLayouts; keyed by R.layout.fragment_inner_crop_one, it
   * builds CropScanBinding.
   */
  private static final int LAYOUT_FRAGMENTINNERCROPONE = 140;

  /**
   * Index 141, handled by bindFragmentLayouts; keyed by R.layout.fragment_inner_pages_content, it
   * builds LinearBinding.
   */
  private static final int LAYOUT_FRAGMENTINNERPAGESCONTENT = 141;

  /**
   * Index 142, handled by bindFragmentLayouts; keyed by R.layout.fragment_inner_pages_image, it
   * builds LinearHolderBinding.
   */
  private static final int LAYOUT_FRAGMENTINNERPAGESIMAGE = 142;

  /**
   * Index 143, handled by bindFragmentLayouts; keyed by R.layout.fragment_item_scan_pdf, it builds
   * AnimatedListBinding.
   */
  private static final int LAYOUT_FRAGMENTITEMSCANPDF = 143;

  /**
   * Index 144, handled by bindFragmentLayouts. It is keyed by R.layout.ui_comm_list_header but
   * checks tag "layout/fragment_location_history_0", and builds RecyclerListBinding.
   */
  private static final int LAYOUT_FRAGMENTLOCATIONHISTORY = 144;

  /**
   * Index 145, handled by bindFragmentLayouts. It is keyed by R.layout.home_main but checks tag
   * "layout/fragment_main_0", and builds MainFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 145;

  /**
   * Index 146, handled by bindFragmentLayouts; keyed by R.layout.fragment_main_function, it builds
   * RectificationBinding.
   */
  private static final int LAYOUT_FRAGMENTMAINFUNCTION = 146;

  /**
   * Index 147, handled by bindFragmentLayouts; keyed by R.layout.fragment_make_id_photo, it builds
   * RecyclerTitleBinding2.
   */
  private static final int LAYOUT_FRAGMENTMAKEIDPHOTO = 147;

  /**
   * Index 148, handled by bindFragmentLayouts; keyed by
   * R.layout.fragment_manager_move_file_to_folder, it builds TitleRecyclerBinding.
   */
  private static final int LAYOUT_FRAGMENTMANAGERMOVEFILETOFOLDER = 148;

  /**
   * Index 149, handled by bindFragmentLayouts; keyed by R.layout.fragment_manager_record, it
   * builds ListLayoutBinding.
   */
  private static final int LAYOUT_FRAGMENTMANAGERRECORD = 149;

  /**
   * Index 150, the last of block 2 since (150 - 1) / 50 = 2. It is keyed by
   * R.layout.fragment_manager_tools, and bindFragmentLayouts builds LinearRecyclerBinding.
   */
  private static final int LAYOUT_FRAGMENTMANAGERTOOLS = 150;

  /**
   * Index 151 starts block 3, as (151 - 1) / 50 = 3, which bindFragmentAndTicketLayouts handles.
   * It is keyed by R.layout.fragment_menu and builds ListBinding5.
   */
  private static final int LAYOUT_FRAGMENTMENU = 151;

  /**
   * Index 152, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_merge_pdf, it
   * builds TitleListBinding2.
   */
  private static final int LAYOUT_FRAGMENTMERGEPDF = 152;

  /**
   * Index 153, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_multiple_full_image_preview, it builds PagerTextBinding.
   */
  private static final int LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW = 153;

  /**
   * Index 154, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_multiple_image_ocr, it builds RecyclerPageBinding3.
   */
  private static final int LAYOUT_FRAGMENTMULTIPLEIMAGEOCR = 154;

  /**
   * Index 155, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_multiple_image_preview, it builds PagerBinding.
   */
  private static final int LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW = 155;

  /**
   * Index 156, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_number_ocr, it
   * builds ScanResultBinding2.
   */
  private static final int LAYOUT_FRAGMENTNUMBEROCR = 156;

  /**
   * Index 157, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_ocr_result, it
   * builds MainHomeBinding.
   */
  private static final int LAYOUT_FRAGMENTOCRRESULT = 157;

  /**
   * Index 158, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_ocr_test, it
   * builds ButtonPanelBinding.
   */
  private static final int LAYOUT_FRAGMENTOCRTEST = 158;

  /**
   * Index 159, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_ofd_preview, it
   * builds SuperFileBinding.
   */
  private static final int LAYOUT_FRAGMENTOFDPREVIEW = 159;

  /**
   * Index 160, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_office_preview,
   * it builds RecognizeDetailBinding.
   */
  private static final int LAYOUT_FRAGMENTOFFICEPREVIEW = 160;

  /**
   * Index 161, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_order_cashier,
   * it builds CardContentBinding.
   */
  private static final int LAYOUT_FRAGMENTORDERCASHIER = 161;

  /**
   * Index 162, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_pages, it
   * builds MaskLayoutBinding.
   */
  private static final int LAYOUT_FRAGMENTPAGES = 162;

  /**
   * Index 163, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_pdf2html_preview, it builds WebViewBinding2.
   */
  private static final int LAYOUT_FRAGMENTPDF2HTMLPREVIEW = 163;

  /**
   * Index 164, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_pdf2image_preview, it builds RectificationBinding2.
   */
  private static final int LAYOUT_FRAGMENTPDF2IMAGEPREVIEW = 164;

  /**
   * Index 165, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_pdf_image_preview, it builds ItemGridBinding.
   */
  private static final int LAYOUT_FRAGMENTPDFIMAGEPREVIEW = 165;

  /**
   * Index 166, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_pdf_ocr, it
   * builds ProgressDialogBinding2.
   */
  private static final int LAYOUT_FRAGMENTPDFOCR = 166;

  /**
   * Index 167, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_pdf_preview, it
   * builds PdfViewerBinding2.
   */
  private static final int LAYOUT_FRAGMENTPDFPREVIEW = 167;

  /**
   * Index 168, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_pdf_transform_result, it builds ProfileBinding.
   */
  private static final int LAYOUT_FRAGMENTPDFTRANSFORMRESULT = 168;

  /**
   * Index 169, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_pdf_transform_result_decryption, it builds MainPanelBinding.
   */
  private static final int LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION = 169;

  /**
   * Index 170, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_perm_setting,
   * it builds StatsPanelBinding.
   */
  private static final int LAYOUT_FRAGMENTPERMSETTING = 170;

  /**
   * Index 171, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_phone_login, it
   * builds PhoneFormBinding.
   */
  private static final int LAYOUT_FRAGMENTPHONELOGIN = 171;

  /**
   * Index 172, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_picture_processing_home, it builds ComparisonBinding3.
   */
  private static final int LAYOUT_FRAGMENTPICTUREPROCESSINGHOME = 172;

  /**
   * Index 173, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_picture_repair_result_preview, it builds ComparisonBinding4.
   */
  private static final int LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW = 173;

  /**
   * Index 174, handled by bindFragmentAndTicketLayouts. It is keyed by R.layout.tab_mine but
   * checks tag "layout/fragment_profile_0", and builds DetailPageBinding.
   */
  private static final int LAYOUT_FRAGMENTPROFILE = 174;

  /**
   * Index 175, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_rcticket_3000,
   * whose trailing number is part of the name in both the key and the tag. It builds
   * ViewPagerLayoutBinding.
   */
  private static final int LAYOUT_FRAGMENTRCTICKET_3000 = 175;

  /**
   * Index 176, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_recyclerview,
   * it builds RecyclerBinding6.
   */
  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 176;

  /**
   * Index 177, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_remake_camera,
   * it builds ButtonBarBinding2.
   */
  private static final int LAYOUT_FRAGMENTREMAKECAMERA = 177;

  /**
   * Index 178, handled by bindFragmentAndTicketLayouts. It is keyed by
   * R.layout.rule_measure_layout but checks tag "layout/fragment_rule_measure_0", and builds
   * EmptyStateBinding2.
   */
  private static final int LAYOUT_FRAGMENTRULEMEASURE = 178;

  /**
   * Index 179, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_scan_pdf, it
   * builds TabLayoutBinding2.
   */
  private static final int LAYOUT_FRAGMENTSCANPDF = 179;

  /**
   * Index 180, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_search, it
   * builds SearchEditBinding.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 180;

  /**
   * Index 181, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_search_pdf, it
   * builds EditSearchBinding.
   */
  private static final int LAYOUT_FRAGMENTSEARCHPDF = 181;

  /**
   * Index 182, handled by bindFragmentAndTicketLayouts. It is keyed by R.layout.layout_search_bar2
   * but checks tag "layout/fragment_search_spec_0", and builds SearchBarBinding3.
   */
  private static final int LAYOUT_FRAGMENTSEARCHSPEC = 182;

  /**
   * Index 183, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_set_sign, it
   * builds SignatureBinding.
   */
  private static final int LAYOUT_FRAGMENTSETSIGN = 183;

  /**
   * Index 184, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_setting, it
   * builds OptionItemBinding.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 184;

  /**
   * Index 185, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_single_image_convert, it builds EditFormBinding.
   */
  private static final int LAYOUT_FRAGMENTSINGLEIMAGECONVERT = 185;

  /**
   * Index 186, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_single_image_resize, it builds EditTitleBinding.
   */
  private static final int LAYOUT_FRAGMENTSINGLEIMAGERESIZE = 186;

  /**
   * Index 187, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_spec_info, it
   * builds BannerPageBinding.
   */
  private static final int LAYOUT_FRAGMENTSPECINFO = 187;

  /**
   * Index 188, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_specs, it
   * builds TabLayoutBinding.
   */
  private static final int LAYOUT_FRAGMENTSPECS = 188;

  /**
   * Index 189, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_split_pdf, it
   * builds ButtonPanelBinding4.
   */
  private static final int LAYOUT_FRAGMENTSPLITPDF = 189;

  /**
   * Index 190, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_text_translate,
   * it builds ProfileEditBinding.
   */
  private static final int LAYOUT_FRAGMENTTEXTTRANSLATE = 190;

  /**
   * Index 191, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_ticket, it
   * builds FilterWatermarkBinding.
   */
  private static final int LAYOUT_FRAGMENTTICKET = 191;

  /**
   * Index 192, handled by bindFragmentAndTicketLayouts. Both tables key it by an integer literal
   * rather than an R.layout field, and it builds HomeMenuBinding5 for tag
   * "layout/fragment_ticket_540_0".
   */
  private static final int LAYOUT_FRAGMENTTICKET_540 = 192;

  /**
   * Index 193, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_tool_or_recommend_app, it builds TitledListBinding2.
   */
  private static final int LAYOUT_FRAGMENTTOOLORRECOMMENDAPP = 193;

  /**
   * Index 194, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_tools, it
   * builds BannerListBinding. The separate fragment_home_tools entry sits at index 337.
   */
  private static final int LAYOUT_FRAGMENTTOOLS = 194;

  /**
   * Index 195, handled by bindFragmentAndTicketLayouts. It is keyed by R.layout.edittext_list but
   * checks tag "layout/fragment_tools_search_0", and builds FormPanelBinding.
   */
  private static final int LAYOUT_FRAGMENTTOOLSSEARCH = 195;

  /**
   * Index 196, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_transformer, it
   * builds ProgressDialogBinding.
   */
  private static final int LAYOUT_FRAGMENTTRANSFORMER = 196;

  /**
   * Index 197, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_translate_collect, it builds RecyclerListBinding2.
   */
  private static final int LAYOUT_FRAGMENTTRANSLATECOLLECT = 197;

  /**
   * Index 198, handled by bindFragmentAndTicketLayouts; keyed by
   * R.layout.fragment_translation_result, it builds RecordDetailBinding.
   */
  private static final int LAYOUT_FRAGMENTTRANSLATIONRESULT = 198;

  /**
   * Index 199, handled by bindFragmentAndTicketLayouts; keyed by R.layout.fragment_tutorial, it
   * builds VideoItemBinding.
   */
  private static final int LAYOUT_FRAGMENTTUTORIAL = 199;

  /**
   * Index 200, the last of block 3 since (200 - 1) / 50 = 3. It is keyed by
   * R.layout.fragment_updaoad_document2, spelled the same in its tag, and builds
   * ShopHeaderBinding.
   */
  private static final int LAYOUT_FRAGMENTUPDAOADDOCUMENT2 = 200;

  /**
   * Index 201 starts block 4, as (201 - 1) / 50 = 4, which bindItemAndPopLayouts handles. It is
   * keyed by R.layout.fragment_upload_documents_to_translate and builds ScreenBinding.
   */
  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE = 201;

  /**
   * Index 202, handled by bindItemAndPopLayouts; keyed by R.layout.fragment_v550_puzzle, it builds
   * PuzzleScrollBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTV550PUZZLE = 202;

  /**
   * Index 203, handled by bindItemAndPopLayouts. It is keyed by R.layout.brand_item but checks tag
   * "layout/fragment_water_brand_0", and builds BrandConfigBinding.
   */
  private static final int LAYOUT_FRAGMENTWATERBRAND = 203;

  /**
   * Index 204, handled by bindItemAndPopLayouts; keyed by R.layout.fragment_water_brand_edit, it
   * builds ListFooterBinding.
   */
  private static final int LAYOUT_FRAGMENTWATERBRANDEDIT = 204;

  /**
   * Index 205, handled by bindItemAndPopLayouts; keyed by R.layout.fragment_water_camera, it
   * builds RotationBinding.
   */
  private static final int LAYOUT_FRAGMENTWATERCAMERA = 205;

  /**
   * Index 206, handled by bindItemAndPopLayouts. It is keyed by R.layout.fragment_human_water but
   * checks tag "layout/fragment_water_human_0", and builds ScanPreviewBinding.
   */
  private static final int LAYOUT_FRAGMENTWATERHUMAN = 206;

  /**
   * Index 207, handled by bindItemAndPopLayouts; keyed by R.layout.fragment_water_loaction,
   * spelled the same in its tag, it builds FragmentWaterLoactionBinding.
   */
  private static final int LAYOUT_FRAGMENTWATERLOACTION = 207;

  /**
   * Index 208, handled by bindItemAndPopLayouts; keyed by R.layout.fragment_water_meeting, it
   * builds RotationTouchBinding3.
   */
  private static final int LAYOUT_FRAGMENTWATERMEETING = 208;

  /**
   * Index 209, handled by bindItemAndPopLayouts; keyed by R.layout.fragment_water_result, it
   * builds HomeBinding.
   */
  private static final int LAYOUT_FRAGMENTWATERRESULT = 209;

  /**
   * Index 210, handled by bindItemAndPopLayouts. It is keyed by R.layout.binding_rotation_touch_4
   * but checks tag "layout/fragment_weather_water_0", and builds RotationTouchBinding5.
   */
  private static final int LAYOUT_FRAGMENTWEATHERWATER = 210;

  /**
   * Index 211, handled by bindItemAndPopLayouts; keyed by R.layout.fragment_wechat_login, it
   * builds ToggleRowBinding.
   */
  private static final int LAYOUT_FRAGMENTWECHATLOGIN = 211;

  /**
   * Index 212, handled by bindItemAndPopLayouts; keyed by R.layout.free_demo_layout, it builds
   * CardImageBinding.
   */
  private static final int LAYOUT_FREEDEMOLAYOUT = 212;

  /**
   * Index 213, handled by bindItemAndPopLayouts; keyed by R.layout.item_add_id, it builds
   * EmptyStateBindingImpl.
   */
  private static final int LAYOUT_ITEMADDID = 213;

  /**
   * Index 214, handled by bindItemAndPopLayouts. It is keyed by R.layout.item_actionsheet but
   * checks tag "layout/item_faq_0", and builds SettingsItemBindingImpl.
   */
  private static final int LAYOUT_ITEMFAQ = 214;

  /**
   * Index 215, handled by bindItemAndPopLayouts; keyed by R.layout.item_file_manager, it builds
   * SimpleItemBinding.
   */
  private static final int LAYOUT_ITEMFILEMANAGER = 215;

  /**
   * Index 216, handled by bindItemAndPopLayouts. It is keyed by R.layout.card_item_4 but checks
   * tag "layout/item_id_0", and builds ShadowCardBinding2.
   */
  private static final int LAYOUT_ITEMID = 216;

  /**
   * Index 217, handled by bindItemAndPopLayouts; keyed by R.layout.item_nowords_ocr_preview, it
   * builds ImageTextBinding6.
   */
  private static final int LAYOUT_ITEMNOWORDSOCRPREVIEW = 217;

  /**
   * Index 218, handled by bindItemAndPopLayouts; keyed by R.layout.item_pdf_size, it builds
   * TitleBinding7.
   */
  private static final int LAYOUT_ITEMPDFSIZE = 218;

  /**
   * Index 219, handled by bindItemAndPopLayouts; keyed by R.layout.item_pic_ocr_preview, it builds
   * ItemTitleBinding.
   */
  private static final int LAYOUT_ITEMPICOCRPREVIEW = 219;

  /**
   * Index 220, handled by bindItemAndPopLayouts. It is keyed by R.layout.single_text_5 but checks
   * tag "layout/item_record_type_0", and builds ItemRecordTypeBinding.
   */
  private static final int LAYOUT_ITEMRECORDTYPE = 220;

  /**
   * Index 221, handled by bindItemAndPopLayouts; keyed by R.layout.item_select_lang, it builds
   * ImageTextBinding2.
   */
  private static final int LAYOUT_ITEMSELECTLANG = 221;

  /**
   * Index 222, handled by bindItemAndPopLayouts; keyed by R.layout.item_words_ocr_preview, it
   * builds ScanBinding.
   */
  private static final int LAYOUT_ITEMWORDSOCRPREVIEW = 222;

  /**
   * Index 223, handled by bindItemAndPopLayouts; keyed by R.layout.layout_audio_player, it builds
   * ProgressPageBinding.
   */
  private static final int LAYOUT_LAYOUTAUDIOPLAYER = 223;

  /**
   * Index 224, handled by bindItemAndPopLayouts; keyed by R.layout.layout_format_video, it builds
   * PlayerBinding.
   */
  private static final int LAYOUT_LAYOUTFORMATVIDEO = 224;

  /**
   * Index 225, handled by bindItemAndPopLayouts; keyed by R.layout.layout_id_photo_mask_vm, it
   * builds ShapeImageBinding.
   */
  private static final int LAYOUT_LAYOUTIDPHOTOMASKVM = 225;

  /**
   * Index 226, handled by bindItemAndPopLayouts; keyed by R.layout.layout_no_control_video, it
   * builds RecognizeResultBinding.
   */
  private static final int LAYOUT_LAYOUTNOCONTROLVIDEO = 226;

  /**
   * Index 227, handled by bindItemAndPopLayouts; keyed by R.layout.layout_title, it builds
   * ActionRowTextBinding.
   */
  private static final int LAYOUT_LAYOUTTITLE = 227;

  /**
   * Index 228, handled by bindItemAndPopLayouts; keyed by R.layout.ocr_vm_page, it builds
   * ShapeImageListBinding.
   */
  private static final int LAYOUT_OCRVMPAGE = 228;

  /**
   * Index 229, handled by bindItemAndPopLayouts; keyed by R.layout.pdf_dialog_compress, it builds
   * RadioGroupBindingImpl, not the RadioGroupBinding of index 52.
   */
  private static final int LAYOUT_PDFDIALOGCOMPRESS = 229;

  /**
   * Index 230, handled by bindItemAndPopLayouts; keyed by R.layout.pdf_dialog_water_mark_setting,
   * it builds SeekBarBinding2.
   */
  private static final int LAYOUT_PDFDIALOGWATERMARKSETTING = 230;

  /**
   * Index 231, handled by bindItemAndPopLayouts; keyed by R.layout.pop_camara_delay, it builds
   * ThreeTextBinding2.
   */
  private static final int LAYOUT_POPCAMARADELAY = 231;

  /**
   * Index 232, handled by bindItemAndPopLayouts; keyed by R.layout.pop_camara_filter, it builds
   * RecyclerBinding9.
   */
  private static final int LAYOUT_POPCAMARAFILTER = 232;

  /**
   * Index 233, handled by bindItemAndPopLayouts; keyed by R.layout.pop_camara_light, it builds
   * ToolbarMenuBinding. The differently spelled pop_camera_light is its own entry at index 235.
   */
  private static final int LAYOUT_POPCAMARALIGHT = 233;

  /**
   * Index 234, handled by bindItemAndPopLayouts. It is keyed by R.layout.view_filter_setting but
   * checks tag "layout/pop_camara_size_list_0", and builds PopCamaraSizeListBinding.
   */
  private static final int LAYOUT_POPCAMARASIZELIST = 234;

  /**
   * Index 235, handled by bindItemAndPopLayouts; keyed by R.layout.pop_camera_light, it builds
   * MenuItemsBinding.
   */
  private static final int LAYOUT_POPCAMERALIGHT = 235;

  /**
   * Index 236, handled by bindItemAndPopLayouts; keyed by R.layout.pop_check_ocr_text, it builds
   * ListItemBinding.
   */
  private static final int LAYOUT_POPCHECKOCRTEXT = 236;

  /**
   * Index 237, handled by bindItemAndPopLayouts; keyed by R.layout.pop_corrected, it builds
   * TitleTextBinding2.
   */
  private static final int LAYOUT_POPCORRECTED = 237;

  /**
   * Index 238, handled by bindItemAndPopLayouts; keyed by R.layout.pop_correcting, it builds
   * TitleBinding3.
   */
  private static final int LAYOUT_POPCORRECTING = 238;

  /**
   * Index 239, handled by bindItemAndPopLayouts; keyed by R.layout.pop_crop_page_guide, it builds
   * FrameTextBinding3.
   */
  private static final int LAYOUT_POPCROPPAGEGUIDE = 239;

  /**
   * Index 240, handled by bindItemAndPopLayouts; keyed by R.layout.pop_error_correction, it builds
   * ImageTextItemBinding.
   */
  private static final int LAYOUT_POPERRORCORRECTION = 240;

  /**
   * Index 241, handled by bindItemAndPopLayouts; keyed by R.layout.pop_folder_menu, it builds
   * SummaryBinding.
   */
  private static final int LAYOUT_POPFOLDERMENU = 241;

  /**
   * Index 242, handled by bindItemAndPopLayouts; keyed by R.layout.pop_id_more, it builds
   * TextGridBinding.
   */
  private static final int LAYOUT_POPIDMORE = 242;

  /**
   * Index 243, handled by bindItemAndPopLayouts; keyed by R.layout.pop_image_drag_guide, it builds
   * FrameBindingImpl.
   */
  private static final int LAYOUT_POPIMAGEDRAGGUIDE = 243;

  /**
   * Index 244, handled by bindItemAndPopLayouts; keyed by R.layout.pop_next_page, it builds
   * IconBinding.
   */
  private static final int LAYOUT_POPNEXTPAGE = 244;

  /**
   * Index 245, handled by bindItemAndPopLayouts; keyed by R.layout.pop_ocr_sacn_loading, spelled
   * the same in its tag, it builds DialogMessageBinding.
   */
  private static final int LAYOUT_POPOCRSACNLOADING = 245;

  /**
   * Index 246, handled by bindItemAndPopLayouts; keyed by R.layout.pop_privacty_check_tip, spelled
   * the same in its tag, it builds FrameBinding3.
   */
  private static final int LAYOUT_POPPRIVACTYCHECKTIP = 246;

  /**
   * Index 247, handled by bindItemAndPopLayouts; keyed by R.layout.pop_record_ocr_type, it builds
   * ImageRecyclerBinding2.
   */
  private static final int LAYOUT_POPRECORDOCRTYPE = 247;

  /**
   * Index 248, handled by bindItemAndPopLayouts; keyed by R.layout.pop_select_unit, it builds
   * QuadTextBinding.
   */
  private static final int LAYOUT_POPSELECTUNIT = 248;

  /**
   * Index 249, handled by bindItemAndPopLayouts; keyed by R.layout.pop_sign_color, it builds
   * ImageFrameBinding.
   */
  private static final int LAYOUT_POPSIGNCOLOR = 249;

  /**
   * Index 250, the last of block 4 since (250 - 1) / 50 = 4. It is keyed by
   * R.layout.pop_sign_stroke, and bindItemAndPopLayouts builds IconRowBinding.
   */
  private static final int LAYOUT_POPSIGNSTROKE = 250;

  /**
   * Index 251 starts block 5, as (251 - 1) / 50 = 5, which bindPopAndViewLayouts handles. Both
   * tables key it by an integer literal, and it builds TextOnlyBinding for tag
   * "layout/pop_take_photo_tip_0".
   */
  private static final int LAYOUT_POPTAKEPHOTOTIP = 251;

  /**
   * Index 252, handled by bindPopAndViewLayouts; keyed by R.layout.pop_tips_can_scroll, it builds
   * ImageFrameBinding2.
   */
  private static final int LAYOUT_POPTIPSCANSCROLL = 252;

  /**
   * Index 253, handled by bindPopAndViewLayouts; keyed by R.layout.pop_tips_fbl, it builds
   * FrameBinding2.
   */
  private static final int LAYOUT_POPTIPSFBL = 253;

  /**
   * Index 254, handled by bindPopAndViewLayouts; keyed by R.layout.test_fragment_filter, it builds
   * FilterEditBinding.
   */
  private static final int LAYOUT_TESTFRAGMENTFILTER = 254;

  /**
   * Index 255, handled by bindPopAndViewLayouts; keyed by R.layout.test_image, it builds
   * GpuImageBinding.
   */
  private static final int LAYOUT_TESTIMAGE = 255;

  /**
   * Index 256, handled by bindPopAndViewLayouts; keyed by R.layout.txt_share_pop, it builds
   * ResultDetailBinding.
   */
  private static final int LAYOUT_TXTSHAREPOP = 256;

  /**
   * Index 257, handled by bindPopAndViewLayouts; keyed by R.layout.vh_folder_record_empty, it
   * builds LinearItemBinding.
   */
  private static final int LAYOUT_VHFOLDERRECORDEMPTY = 257;

  /**
   * Index 258, handled by bindPopAndViewLayouts; keyed by R.layout.vh_item_empty_folder, it builds
   * ShapeIconBinding.
   */
  private static final int LAYOUT_VHITEMEMPTYFOLDER = 258;

  /**
   * Index 259, handled by bindPopAndViewLayouts. It is keyed by R.layout.text_item but checks tag
   * "layout/vh_manager_empty_0", and builds TextItemBinding2.
   */
  private static final int LAYOUT_VHMANAGEREMPTY = 259;

  /**
   * Index 260, handled by bindPopAndViewLayouts; keyed by R.layout.vh_pages_empty, it builds
   * ContainerBinding2.
   */
  private static final int LAYOUT_VHPAGESEMPTY = 260;

  /**
   * Index 261, handled by bindPopAndViewLayouts; keyed by R.layout.vh_pages_error, it builds
   * SingleTextBinding3.
   */
  private static final int LAYOUT_VHPAGESERROR = 261;

  /**
   * Index 262, handled by bindPopAndViewLayouts; keyed by R.layout.vh_record_empty, it builds
   * HeaderBinding5.
   */
  private static final int LAYOUT_VHRECORDEMPTY = 262;

  /**
   * Index 263, handled by bindPopAndViewLayouts. It is keyed by R.layout.search_activity but
   * checks tag "layout/vh_record_empty_4400_0", and builds RecyclerBinding10.
   */
  private static final int LAYOUT_VHRECORDEMPTY4400 = 263;

  /**
   * Index 264, handled by bindPopAndViewLayouts. It is keyed by R.layout.content_view_1 but checks
   * tag "layout/vh_record_empty_small_0", and builds VhRecordEmptySmallBinding.
   */
  private static final int LAYOUT_VHRECORDEMPTYSMALL = 264;

  /**
   * Index 265, handled by bindPopAndViewLayouts; keyed by R.layout.vh_sort_folder_empty, it builds
   * SingleRecyclerBinding.
   */
  private static final int LAYOUT_VHSORTFOLDEREMPTY = 265;

  /**
   * Index 266, handled by bindPopAndViewLayouts; keyed by R.layout.view_excel_toggle_button, it
   * builds RelativeItemBinding.
   */
  private static final int LAYOUT_VIEWEXCELTOGGLEBUTTON = 266;

  /**
   * Index 267, handled by bindPopAndViewLayouts; keyed by R.layout.view_expland_menu, spelled the
   * same in its tag, it builds CardGridBinding.
   */
  private static final int LAYOUT_VIEWEXPLANDMENU = 267;

  /**
   * Index 268, keyed by R.layout.view_ocr_scan, builds ImageItemBinding2. It is one of only three
   * indices the View[] overload of getDataBinder accepts; the single-view path in
   * bindPopAndViewLayouts wraps the view in a one-element array for the same constructor.
   */
  private static final int LAYOUT_VIEWOCRSCAN = 268;

  /**
   * Index 269, keyed by R.layout.view_ocr_toogle_button and spelled the same in its tag; builds
   * ShadowGridBinding from a View array in both getDataBinder overloads.
   */
  private static final int LAYOUT_VIEWOCRTOOGLEBUTTON = 269;

  /**
   * Index 270, keyed by R.layout.view_scan; builds ImagePairBinding from a View array, the last of
   * the three indices the multi-view overload handles.
   */
  private static final int LAYOUT_VIEWSCAN = 270;

  /**
   * Index 271, handled by bindPopAndViewLayouts; keyed by R.layout.vm_a4_image, it builds
   * WatermarkBinding3.
   */
  private static final int LAYOUT_VMA4IMAGE = 271;

  /**
   * Index 272, handled by bindPopAndViewLayouts; keyed by R.layout.vm_brand_item_image, it builds
   * SwitchItemBinding.
   */
  private static final int LAYOUT_VMBRANDITEMIMAGE = 272;

  /**
   * Index 273, handled by bindPopAndViewLayouts; keyed by R.layout.vm_brand_item_normal, it builds
   * SwitchItemBinding3.
   */
  private static final int LAYOUT_VMBRANDITEMNORMAL = 273;

  /**
   * Index 274, handled by bindPopAndViewLayouts; keyed by R.layout.vm_cad_version, it builds
   * ImageLabelBinding2.
   */
  private static final int LAYOUT_VMCADVERSION = 274;

  /**
   * Index 275, handled by bindPopAndViewLayouts; keyed by R.layout.vm_convert, it builds
   * RoundCardBinding2.
   */
  private static final int LAYOUT_VMCONVERT = 275;

  /**
   * Index 276, handled by bindPopAndViewLayouts; keyed by R.layout.vm_edit_ticket_extra_info, it
   * builds InputFormBinding2.
   */
  private static final int LAYOUT_VMEDITTICKETEXTRAINFO = 276;

  /**
   * Index 277, handled by bindPopAndViewLayouts. It is keyed by R.layout.rc_item_ticket_child but
   * checks tag "layout/vm_edit_ticket_info_0", and builds VmEditTicketInfoBinding.
   */
  private static final int LAYOUT_VMEDITTICKETINFO = 277;

  /**
   * Index 278, handled by bindPopAndViewLayouts; keyed by R.layout.vm_empty_card_ticket, it builds
   * CardItemBinding.
   */
  private static final int LAYOUT_VMEMPTYCARDTICKET = 278;

  /**
   * Index 279, handled by bindPopAndViewLayouts; keyed by R.layout.vm_erase_result, it builds
   * ImageOnlyBinding.
   */
  private static final int LAYOUT_VMERASERESULT = 279;

  /**
   * Index 280, handled by bindPopAndViewLayouts; keyed by R.layout.vm_history_location, it builds
   * ImageButtonTextBinding.
   */
  private static final int LAYOUT_VMHISTORYLOCATION = 280;

  /**
   * Index 281, handled by bindPopAndViewLayouts; keyed by R.layout.vm_home_func, it builds
   * MenuItemBinding.
   */
  private static final int LAYOUT_VMHOMEFUNC = 281;

  /**
   * Index 282, handled by bindPopAndViewLayouts. It is keyed by R.layout.item_home_menu_3 but
   * checks tag "layout/vm_home_item_1_0", and builds HomeMenuItemBinding4.
   */
  private static final int LAYOUT_VMHOMEITEM1 = 282;

  /**
   * Index 283, handled by bindPopAndViewLayouts. It is keyed by R.layout.item_home_menu_4 but
   * checks tag "layout/vm_home_item_2_0", and builds MenuItemBinding2.
   */
  private static final int LAYOUT_VMHOMEITEM2 = 283;

  /**
   * Index 284, handled by bindPopAndViewLayouts. It is keyed by R.layout.card_item_layout2 but
   * checks tag "layout/vm_home_record_0", and builds CardItemBinding3.
   */
  private static final int LAYOUT_VMHOMERECORD = 284;

  /**
   * Index 285, handled by bindPopAndViewLayouts. It is keyed by R.layout.content_view_9 but checks
   * tag "layout/vm_home_record_content_0", and builds ProfileListBinding.
   */
  private static final int LAYOUT_VMHOMERECORDCONTENT = 285;

  /**
   * Index 286, handled by bindPopAndViewLayouts. It is keyed by R.layout.profile_card_layout but
   * checks tag "layout/vm_home_record_folder_0", and builds RoundRectBindingImpl.
   */
  private static final int LAYOUT_VMHOMERECORDFOLDER = 286;

  /**
   * Index 287, handled by bindPopAndViewLayouts. It is keyed by R.layout.content_view_3 but checks
   * tag "layout/vm_home_record_folder_content_0", and builds ShapeCardBinding2.
   */
  private static final int LAYOUT_VMHOMERECORDFOLDERCONTENT = 287;

  /**
   * Index 288, handled by bindPopAndViewLayouts. It is keyed by R.layout.card_item_layout3 but
   * checks tag "layout/vm_home_record_folder_grid_0", and builds RoundRectBinding2.
   */
  private static final int LAYOUT_VMHOMERECORDFOLDERGRID = 288;

  /**
   * Index 289, handled by bindPopAndViewLayouts; keyed by R.layout.vm_home_record_grid, it builds
   * RoundRectBinding3.
   */
  private static final int LAYOUT_VMHOMERECORDGRID = 289;

  /**
   * Index 290, handled by bindPopAndViewLayouts; keyed by R.layout.vm_home_tools_banner, it builds
   * BannerBinding4.
   */
  private static final int LAYOUT_VMHOMETOOLSBANNER = 290;

  /**
   * Index 291, handled by bindPopAndViewLayouts. It is keyed by R.layout.menu_tools but checks tag
   * "layout/vm_home_tools_group_1_0", and builds VmHomeToolsGroup1Binding.
   */
  private static final int LAYOUT_VMHOMETOOLSGROUP1 = 291;

  /**
   * Index 292, handled by bindPopAndViewLayouts; keyed by R.layout.vm_home_tools_group_2, it
   * builds FrameItemBinding.
   */
  private static final int LAYOUT_VMHOMETOOLSGROUP2 = 292;

  /**
   * Index 293, handled by bindPopAndViewLayouts. It is keyed by
   * R.layout.layout_fragment_record_count but checks tag "layout/vm_home_tools_group_title_0", and
   * builds HeaderBinding.
   */
  private static final int LAYOUT_VMHOMETOOLSGROUPTITLE = 293;

  /**
   * Index 294, handled by bindPopAndViewLayouts. It is keyed by R.layout.home_menu_item but checks
   * tag "layout/vm_home_tools_item_1_0", and builds HomeMenuItemBinding2.
   */
  private static final int LAYOUT_VMHOMETOOLSITEM1 = 294;

  /**
   * Index 295, handled by bindPopAndViewLayouts. It is keyed by R.layout.content_view_7 but checks
   * tag "layout/vm_home_tools_normal_0", and builds HomeMenuItemBinding3.
   */
  private static final int LAYOUT_VMHOMETOOLSNORMAL = 295;

  /**
   * Index 296, handled by bindPopAndViewLayouts. It is keyed by R.layout.fragmentpage_item_layout
   * but checks tag "layout/vm_home_tools_recommend_app_0", and builds ItemLabelBinding.
   */
  private static final int LAYOUT_VMHOMETOOLSRECOMMENDAPP = 296;

  /**
   * Index 297, handled by bindPopAndViewLayouts; keyed by R.layout.vm_home_tools_title, it builds
   * RelativeButtonBinding.
   */
  private static final int LAYOUT_VMHOMETOOLSTITLE = 297;

  /**
   * Index 298, handled by bindPopAndViewLayouts; keyed by R.layout.vm_id_photo_bg, it builds
   * LabelIconBinding.
   */
  private static final int LAYOUT_VMIDPHOTOBG = 298;

  /**
   * Index 299, handled by bindPopAndViewLayouts; keyed by R.layout.vm_image_compress, it builds
   * RoundRectItemBinding.
   */
  private static final int LAYOUT_VMIMAGECOMPRESS = 299;

  /**
   * Index 300, the last of block 5 since (300 - 1) / 50 = 5. It is keyed by
   * R.layout.vm_image_count_model, and bindPopAndViewLayouts builds RelativeCardBinding.
   */
  private static final int LAYOUT_VMIMAGECOUNTMODEL = 300;

  /**
   * Index 301 starts block 6, as (301 - 1) / 50 = 6, which bindVmLayouts handles. It is keyed by
   * R.layout.vm_item_camera_filter and builds ImageTextBindingImpl2.
   */
  private static final int LAYOUT_VMITEMCAMERAFILTER = 301;

  /**
   * Index 302, handled by bindVmLayouts; keyed by R.layout.vm_item_camera_size, it builds
   * TitleBinding6.
   */
  private static final int LAYOUT_VMITEMCAMERASIZE = 302;

  /**
   * Index 303, handled by bindVmLayouts. It is keyed by R.layout.image_text but checks tag
   * "layout/vm_item_file_sort_0", and builds TextCheckItemBinding.
   */
  private static final int LAYOUT_VMITEMFILESORT = 303;

  /**
   * Index 304, handled by bindVmLayouts; keyed by R.layout.vm_item_filter, it builds
   * SquareLayoutBinding.
   */
  private static final int LAYOUT_VMITEMFILTER = 304;

  /**
   * Index 305, handled by bindVmLayouts. It is keyed by R.layout.layout_dialog but checks tag
   * "layout/vm_item_filter_setting_0", and builds RecordTitleBinding.
   */
  private static final int LAYOUT_VMITEMFILTERSETTING = 305;

  /**
   * Index 306, handled by bindVmLayouts. It is keyed by R.layout.al_remold_rv_weather but checks
   * tag "layout/vm_item_weather_0", and builds ImageTextBinding.
   */
  private static final int LAYOUT_VMITEMWEATHER = 306;

  /**
   * Index 307, handled by bindVmLayouts. It is keyed by R.layout.span_text2 but checks tag
   * "layout/vm_json_content_0", and builds PairRowBinding.
   */
  private static final int LAYOUT_VMJSONCONTENT = 307;

  /**
   * Index 308, handled by bindVmLayouts; keyed by R.layout.vm_manager_tools, it builds
   * HomeMenuSmallBinding.
   */
  private static final int LAYOUT_VMMANAGERTOOLS = 308;

  /**
   * Index 309, handled by bindVmLayouts; keyed by R.layout.vm_manager_tools_common, it builds
   * RecyclerItemBinding.
   */
  private static final int LAYOUT_VMMANAGERTOOLSCOMMON = 309;

  /**
   * Index 310, handled by bindVmLayouts; keyed by R.layout.vm_merge_pdf, it builds
   * RoundCardBinding.
   */
  private static final int LAYOUT_VMMERGEPDF = 310;

  /**
   * Index 311, handled by bindVmLayouts. It is keyed by R.layout.icon_text but checks tag
   * "layout/vm_mine_other_0", and builds TitleBarBinding.
   */
  private static final int LAYOUT_VMMINEOTHER = 311;

  /**
   * Index 312, handled by bindVmLayouts; keyed by R.layout.vm_multiple_image, it builds
   * LoadingItemBinding.
   */
  private static final int LAYOUT_VMMULTIPLEIMAGE = 312;

  /**
   * Index 313, handled by bindVmLayouts; keyed by R.layout.vm_package, it builds
   * CategoryListBinding.
   */
  private static final int LAYOUT_VMPACKAGE = 313;

  /**
   * Index 314, handled by bindVmLayouts; keyed by R.layout.vm_pages_content, it builds
   * RecyclerBindingImpl.
   */
  private static final int LAYOUT_VMPAGESCONTENT = 314;

  /**
   * Index 315, handled by bindVmLayouts; keyed by R.layout.vm_pdf2image_preview, it builds
   * IconBinding2.
   */
  private static final int LAYOUT_VMPDF2IMAGEPREVIEW = 315;

  /**
   * Index 316, handled by bindVmLayouts; keyed by R.layout.vm_pdf_bottom_menu, it builds
   * IconTextItemBinding.
   */
  private static final int LAYOUT_VMPDFBOTTOMMENU = 316;

  /**
   * Index 317, handled by bindVmLayouts; keyed by R.layout.vm_pdf_image, it builds
   * SignWatermarkBindingImpl.
   */
  private static final int LAYOUT_VMPDFIMAGE = 317;

  /**
   * Index 318, handled by bindVmLayouts. It is keyed by R.layout.content_view_0 but checks tag
   * "layout/vm_record_content_cover_0", and builds ShapeCardBinding3.
   */
  private static final int LAYOUT_VMRECORDCONTENTCOVER = 318;

  /**
   * Index 319, handled by bindVmLayouts; keyed by R.layout.vm_scale, it builds TitleBinding.
   */
  private static final int LAYOUT_VMSCALE = 319;

  /**
   * Index 320, handled by bindVmLayouts. It is keyed by R.layout.image_text_view but checks tag
   * "layout/vm_search_func_0", and builds BadgeCardBinding.
   */
  private static final int LAYOUT_VMSEARCHFUNC = 320;

  /**
   * Index 321, handled by bindVmLayouts; keyed by R.layout.vm_set_sign, it builds
   * SignLayoutBinding.
   */
  private static final int LAYOUT_VMSETSIGN = 321;

  /**
   * Index 322, handled by bindVmLayouts; keyed by R.layout.vm_sign, it builds ImageItemBinding.
   */
  private static final int LAYOUT_VMSIGN = 322;

  /**
   * Index 323, handled by bindVmLayouts; keyed by R.layout.vm_sign_foot, it builds
   * EmptyStateBinding.
   */
  private static final int LAYOUT_VMSIGNFOOT = 323;

  /**
   * Index 324, handled by bindVmLayouts. It is keyed by R.layout.space_item but checks tag
   * "layout/vm_space_0", and builds SpaceBinding2.
   */
  private static final int LAYOUT_VMSPACE = 324;

  /**
   * Index 325, handled by bindVmLayouts; keyed by R.layout.vm_spec_item, it builds
   * TextGroupBinding.
   */
  private static final int LAYOUT_VMSPECITEM = 325;

  /**
   * Index 326, handled by bindVmLayouts; keyed by R.layout.vm_ticket, it builds TwoTextBinding4.
   */
  private static final int LAYOUT_VMTICKET = 326;

  /**
   * Index 327, handled by bindVmLayouts; keyed by R.layout.vm_ticket_card, it builds
   * ShadowItemBinding.
   */
  private static final int LAYOUT_VMTICKETCARD = 327;

  /**
   * Index 328, handled by bindVmLayouts. It is keyed by R.layout.text_view but checks tag
   * "layout/vm_ticket_content_0", and builds LabelBinding3.
   */
  private static final int LAYOUT_VMTICKETCONTENT = 328;

  /**
   * Index 329, handled by bindVmLayouts. It is keyed by R.layout.rc_item_ticket_sign but checks
   * tag "layout/vm_ticket_grid_0", and builds RoundTextBinding.
   */
  private static final int LAYOUT_VMTICKETGRID = 329;

  /**
   * Index 330, handled by bindVmLayouts; keyed by R.layout.vm_ticket_item_info, it builds
   * EditTextBinding5.
   */
  private static final int LAYOUT_VMTICKETITEMINFO = 330;

  /**
   * Index 331, handled by bindVmLayouts; keyed by R.layout.vm_tools_menu, it builds TitleBinding8.
   */
  private static final int LAYOUT_VMTOOLSMENU = 331;

  /**
   * Index 332, handled by bindVmLayouts; keyed by R.layout.vm_translate_collect, it builds
   * VmTranslateCollectBinding.
   */
  private static final int LAYOUT_VMTRANSLATECOLLECT = 332;

  /**
   * Index 333, handled by bindVmLayouts; keyed by R.layout.vm_user_buy_vip, it builds
   * ImageLabelBinding. From here on the reverse tags are added by direct put calls in LayoutTagIds
   * rather than by putEntries.
   */
  private static final int LAYOUT_VMUSERBUYVIP = 333;

  /**
   * Index 334, handled by bindVmLayouts. It is keyed by R.layout.al_remold_rv_parent but checks
   * tag "layout/vm_water_style_0", and builds ListBinding2.
   */
  private static final int LAYOUT_VMWATERSTYLE = 334;

  /**
   * Index 335, handled by bindVmLayouts. It is keyed by R.layout.al_remold_rv_style but checks tag
   * "layout/vm_water_style_item_0", and builds ImageOnlyBinding2.
   */
  private static final int LAYOUT_VMWATERSTYLEITEM = 335;

  /** The home Files and Tools tabs' layouts (their bindings databinding.FragmentHomeFilesBindingImpl and
   * FragmentHomeToolsBindingImpl), under the numbers aapt gives them. */
  private static final int LAYOUT_FRAGMENTHOMEFILES = 336;

  /**
   * Index 337, keyed by R.layout.fragment_home_tools. bindVmLayouts builds
   * app.ui.binding.FragmentHomeToolsBindingImpl, written with its full name because it is not
   * among the imports.
   */
  private static final int LAYOUT_FRAGMENTHOMETOOLS = 337;

  /** Layouts written for bindings no mapper layout named: the ticket edit page's fixed-field row, the counting
   * models list and the ID-photo spec tab. */
  private static final int LAYOUT_VIEWINTROEDITTEXT7 = 338;

  /**
   * Index 339, keyed by R.layout.recycler_list_4_model6. bindVmLayouts builds
   * app.ui.binding.RecyclerListBinding4Impl for tag "layout/recycler_list_4_model6_0".
   */
  private static final int LAYOUT_RECYCLERLIST4MODEL6 = 339;

  /**
   * Index 340, the highest, so (340 - 1) / 50 = 6 still falls in the last block. It is keyed by
   * R.layout.fragment_spec_tab, and its case builds the same RecyclerListBinding4Impl class as
   * index 339, so both layouts share one binding type.
   */
  private static final int LAYOUT_FRAGMENTSPECTAB = 340;

  /**
   * Maps a layout resource id to its local index constant. SparseIntArray.get returns 0 for a
   * missing key and no constant is 0, so a result of 0 means the layout does not belong to this
   * mapper; both getDataBinder overloads rely on that by testing for a value greater than 0.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // The 335 is only the starting capacity. SparseIntArray grows as needed, so all 340 puts below
    // are kept.
    layoutIdToIndex = new SparseIntArray(335);
    // Each put pairs one resource id with one index. Order does not affect lookup, but a second
    // put with an equal key replaces the first, so an R.layout id listed twice would leave only
    // its later index reachable.
    layoutIdToIndex.put(R.layout.activity_scan_qrcode, LAYOUT_ACTIVITYSCANQRCODE);
    layoutIdToIndex.put(R.layout.adapter_puzzle_item, LAYOUT_ADAPTERPUZZLEITEM);
    // From here on several keys name a different layout file than the tag their case checks. This
    // table uses the resource id; the switch cases and LayoutTagIds use the tag string, so the two
    // names are tied only through these entries.
    layoutIdToIndex.put(R.layout.activity_scan_tips, LAYOUT_DIALOGARMEASUREHELP);
    layoutIdToIndex.put(R.layout.activity_banner, LAYOUT_DIALOGAUTOMEASUREHELP);
    layoutIdToIndex.put(R.layout.dialog_blue_cashier_youhui, LAYOUT_DIALOGBLUECASHIERYOUHUI);
    layoutIdToIndex.put(R.layout.dialog_hint, LAYOUT_DIALOGCAMERAAUTOHELP);
    layoutIdToIndex.put(R.layout.dialog_camera_guide, LAYOUT_DIALOGCAMERAGUIDE);
    layoutIdToIndex.put(R.layout.dialog_camera_hint, LAYOUT_DIALOGCAMERAHINT);
    layoutIdToIndex.put(R.layout.dialog_camera_setting, LAYOUT_DIALOGCAMERASETTING);
    layoutIdToIndex.put(R.layout.dialog_confirm2, LAYOUT_DIALOGCHECKOCRTEXT);
    layoutIdToIndex.put(R.layout.dialog_clear_water_mark, LAYOUT_DIALOGCLEARWATERMARK);
    layoutIdToIndex.put(R.layout.dialog_clear_confirm, LAYOUT_DIALOGCOMMON);
    layoutIdToIndex.put(R.layout.dialog_common_tip, LAYOUT_DIALOGCOMMONTIP);
    layoutIdToIndex.put(R.layout.dialog_common_title_tip, LAYOUT_DIALOGCOMMONTITLETIP);
    layoutIdToIndex.put(R.layout.dialog_contact, LAYOUT_DIALOGCONTACT);
    layoutIdToIndex.put(R.layout.popup_count_image_share, LAYOUT_DIALOGCOUNTIMAGESHARE);
    layoutIdToIndex.put(R.layout.dialog_count_style_setting, LAYOUT_DIALOGCOUNTSTYLESETTING);
    layoutIdToIndex.put(R.layout.dialog_create_folder, LAYOUT_DIALOGCREATEFOLDER);
    layoutIdToIndex.put(R.layout.popup_create_folder_guide, LAYOUT_DIALOGCREATEFOLDERGUIDE);
    layoutIdToIndex.put(R.layout.dialog_create_mark, LAYOUT_DIALOGCREATEMARK);
    layoutIdToIndex.put(R.layout.dialog_create_new_folder, LAYOUT_DIALOGCREATENEWFOLDER);
    layoutIdToIndex.put(R.layout.dialog_discount, LAYOUT_DIALOGDISCOUNT);
    layoutIdToIndex.put(R.layout.dialog_download_ar, LAYOUT_DIALOGDOWNLOADAR);
    layoutIdToIndex.put(R.layout.dialog_drag_tip, LAYOUT_DIALOGDRAGTIP);
    layoutIdToIndex.put(R.layout.gd_select, LAYOUT_DIALOGEDITWATERMARKTEXT);
    layoutIdToIndex.put(R.layout.edit_buttons, LAYOUT_DIALOGEDITWORD);
    layoutIdToIndex.put(R.layout.dialog_error_correction_example, LAYOUT_DIALOGERRORCORRECTIONEXAMPLE);
    layoutIdToIndex.put(R.layout.dialog_export_pdf, LAYOUT_DIALOGEXPORTPDF);
    layoutIdToIndex.put(R.layout.dialog_file_record_menu, LAYOUT_DIALOGFILERECORDMENU);
    layoutIdToIndex.put(R.layout.list_binding6, LAYOUT_DIALOGFILESORT);
    layoutIdToIndex.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    // The key is an integer literal rather than an R.layout field. LayoutTagIds pairs the same
    // literal with "layout/dialog_filter_setting_0", so dispatch and reverse lookup agree only
    // while both literals stay equal to the resource's id.
    layoutIdToIndex.put(2131492986, LAYOUT_DIALOGFILTERSETTING);
    layoutIdToIndex.put(R.layout.dialog_filter_tips, LAYOUT_DIALOGFILTERTIPS);
    layoutIdToIndex.put(R.layout.card_binding_base, LAYOUT_DIALOGFREEERRORCORRECTION);
    layoutIdToIndex.put(R.layout.dialog_progress, LAYOUT_DIALOGGOODCOMMENTS);
    layoutIdToIndex.put(R.layout.dialog_hint_multiple, LAYOUT_DIALOGHINTMULTIPLE);
    layoutIdToIndex.put(R.layout.dialog_id_free, LAYOUT_DIALOGIDFREE);
    layoutIdToIndex.put(R.layout.two_line_text, LAYOUT_DIALOGIMAGECOUNTLOADING);
    layoutIdToIndex.put(R.layout.dialog_top_wheel, LAYOUT_DIALOGIMAGETYPE);
    layoutIdToIndex.put(R.layout.dialog_action_bar, LAYOUT_DIALOGIMPORTSUCCESS);
    layoutIdToIndex.put(R.layout.dialog_input_area, LAYOUT_DIALOGINPUTAREA);
    layoutIdToIndex.put(R.layout.dialog_input_content, LAYOUT_DIALOGINPUTCONTENT);
    layoutIdToIndex.put(R.layout.dialog_edit_text_3, LAYOUT_DIALOGINPUTPASSWORD);
    layoutIdToIndex.put(R.layout.dialog_input_weather, LAYOUT_DIALOGINPUTWEATHER);
    layoutIdToIndex.put(R.layout.dialog_json, LAYOUT_DIALOGJSON);
    layoutIdToIndex.put(R.layout.dialog_login_privacy, LAYOUT_DIALOGLOGINPRIVACY);
    layoutIdToIndex.put(R.layout.progress_text, LAYOUT_DIALOGMAKEIDPHOTOLOADING);
    layoutIdToIndex.put(R.layout.title_base3, LAYOUT_DIALOGMEASUREIMAGE);
    layoutIdToIndex.put(R.layout.dialog_no_support_ar, LAYOUT_DIALOGNOSUPPORTAR);
    layoutIdToIndex.put(R.layout.dialog_ocr, LAYOUT_DIALOGOCR);
    layoutIdToIndex.put(R.layout.dialog_ocr_first_guide, LAYOUT_DIALOGOCRFIRSTGUIDE);
    layoutIdToIndex.put(R.layout.dialog_pdf_adjust_direction, LAYOUT_DIALOGPDFADJUSTDIRECTION);
    layoutIdToIndex.put(R.layout.dialog_pdf_adjust_size, LAYOUT_DIALOGPDFADJUSTSIZE);
    layoutIdToIndex.put(R.layout.dialog_pdf_open_vip, LAYOUT_DIALOGPDFOPENVIP);
    layoutIdToIndex.put(R.layout.dialog_pdf_settings, LAYOUT_DIALOGPDFSETTINGS);
    layoutIdToIndex.put(R.layout.dialog_action, LAYOUT_DIALOGPDFSHARE);
    layoutIdToIndex.put(R.layout.dialog_permission_open, LAYOUT_DIALOGPERMISSIONSET);
    layoutIdToIndex.put(R.layout.dialog_picker_grade, LAYOUT_DIALOGPICKERGRADE);
    layoutIdToIndex.put(R.layout.dialog_picker_page_type, LAYOUT_DIALOGPICKERPAGETYPE);
    layoutIdToIndex.put(R.layout.dialog_picker_subject, LAYOUT_DIALOGPICKERSUBJECT);
    layoutIdToIndex.put(R.layout.privacy_dialog, LAYOUT_DIALOGPROTOCOL);
    layoutIdToIndex.put(R.layout.dialog_puzzle_type, LAYOUT_DIALOGPUZZLETYPE);
    layoutIdToIndex.put(R.layout.dialog_remove_logo, LAYOUT_DIALOGREMOVELOGO);
    layoutIdToIndex.put(R.layout.dialog_panel, LAYOUT_DIALOGRETAIN);
    layoutIdToIndex.put(R.layout.dialog_save_success, LAYOUT_DIALOGSAVESUCCESS);
    layoutIdToIndex.put(R.layout.dialog_select_lang, LAYOUT_DIALOGSELECTLANG);
    layoutIdToIndex.put(R.layout.dialog_set_pdf_pwd, LAYOUT_DIALOGSETPDFPWD);
    layoutIdToIndex.put(R.layout.dialog_share_type, LAYOUT_DIALOGSHARETYPE);
    layoutIdToIndex.put(R.layout.dialog_tran_select_lang, LAYOUT_DIALOGTRANSELECTLANG);
    layoutIdToIndex.put(R.layout.dialog_trial, LAYOUT_DIALOGTRIAL);
    layoutIdToIndex.put(R.layout.date_picker, LAYOUT_DIALOGUPDATEDATE);
    layoutIdToIndex.put(R.layout.time_picker, LAYOUT_DIALOGUPDATETIME);
    layoutIdToIndex.put(R.layout.dialog_upgrade_vip, LAYOUT_DIALOGUPGRADEVIP);
    layoutIdToIndex.put(R.layout.dialog_video_tip, LAYOUT_DIALOGVIDEOTIP);
    layoutIdToIndex.put(R.layout.dialog_water_mark_setting, LAYOUT_DIALOGWATERMARKSETTING);
    layoutIdToIndex.put(R.layout.al_remold_tab_pager, LAYOUT_DIALOGWATERSTYLE);
    layoutIdToIndex.put(R.layout.dialog_wheel, LAYOUT_DIALOGWHEEL);
    layoutIdToIndex.put(R.layout.activity_shoot_tips, LAYOUT_DILAOGCAMERAIMAGECROP);
    layoutIdToIndex.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    layoutIdToIndex.put(R.layout.fragment_add_image, LAYOUT_FRAGMENTADDIMAGE);
    layoutIdToIndex.put(R.layout.fragment_add_scan_image, LAYOUT_FRAGMENTADDSCANIMAGE);
    layoutIdToIndex.put(R.layout.protractor_layout, LAYOUT_FRAGMENTANGELMEASURE);
    layoutIdToIndex.put(R.layout.fragment_ar_measure_length, LAYOUT_FRAGMENTARMEASURELENGTH);
    layoutIdToIndex.put(R.layout.fragment_area_measure_preview, LAYOUT_FRAGMENTAREAMEASUREPREVIEW);
    layoutIdToIndex.put(R.layout.automeasure_fragment_height_switch, LAYOUT_FRAGMENTAUTOMEASURE);
    layoutIdToIndex.put(R.layout.fragment_polygon, LAYOUT_FRAGMENTAUTOMEASUREAREA);
    layoutIdToIndex.put(R.layout.fragment_auch_measure_height_1, LAYOUT_FRAGMENTAUTOMEASURETIP);
    layoutIdToIndex.put(R.layout.fragment_box_to_chose, LAYOUT_FRAGMENTBOXTOCHOSE);
    layoutIdToIndex.put(R.layout.fragment_cad_config, LAYOUT_FRAGMENTCADCONFIG);
    layoutIdToIndex.put(R.layout.fragment_camera_counter, LAYOUT_FRAGMENTCAMERACOUNTER);
    layoutIdToIndex.put(R.layout.fragment_camera_setting, LAYOUT_FRAGMENTCAMERASETTING);
    layoutIdToIndex.put(R.layout.fragment_cashier, LAYOUT_FRAGMENTCASHIER);
    layoutIdToIndex.put(R.layout.fragment_cashier_blue_forever, LAYOUT_FRAGMENTCASHIERBLUEFOREVER);
    layoutIdToIndex.put(R.layout.fragment_cashier_new_user, LAYOUT_FRAGMENTCASHIERNEWUSER);
    layoutIdToIndex.put(R.layout.fragment_cashier_two_year, LAYOUT_FRAGMENTCASHIERTWOYEAR);
    layoutIdToIndex.put(R.layout.fragment_lottie, LAYOUT_FRAGMENTCHECKAR);
    layoutIdToIndex.put(R.layout.fragment_check_ocr_text, LAYOUT_FRAGMENTCHECKOCRTEXT);
    layoutIdToIndex.put(R.layout.fragment_check_ocr_text_parent, LAYOUT_FRAGMENTCHECKOCRTEXTPARENT);
    layoutIdToIndex.put(R.layout.fragment_check_text, LAYOUT_FRAGMENTCHECKTEXT);
    layoutIdToIndex.put(R.layout.panel_rotation, LAYOUT_FRAGMENTCLASSICWATER);
    layoutIdToIndex.put(R.layout.fragment_common_problems, LAYOUT_FRAGMENTCOMMONPROBLEMS);
    layoutIdToIndex.put(R.layout.fragment_copy_and_move, LAYOUT_FRAGMENTCOPYANDMOVE);
    layoutIdToIndex.put(R.layout.fragment_create_qrcode, LAYOUT_FRAGMENTCREATEQRCODE);
    layoutIdToIndex.put(R.layout.fragment_create_sign, LAYOUT_FRAGMENTCREATESIGN);
    // Another integer-literal key; LayoutTagIds pairs the same literal with
    // "layout/fragment_crop_0", and the two must change together.
    layoutIdToIndex.put(2131493076, LAYOUT_FRAGMENTCROP);
    layoutIdToIndex.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    layoutIdToIndex.put(R.layout.fragment_crop_inner_image, LAYOUT_FRAGMENTCROPINNERIMAGE);
    layoutIdToIndex.put(R.layout.fragment_crop_more, LAYOUT_FRAGMENTCROPMORE);
    layoutIdToIndex.put(R.layout.fragment_crop_one, LAYOUT_FRAGMENTCROPONE);
    layoutIdToIndex.put(R.layout.fragment_crop_ticket, LAYOUT_FRAGMENTCROPTICKET);
    layoutIdToIndex.put(R.layout.fragment_crop_tran, LAYOUT_FRAGMENTCROPTRAN);
    layoutIdToIndex.put(R.layout.fragment_custom_compass, LAYOUT_FRAGMENTCUSTOMCOMPASS);
    layoutIdToIndex.put(R.layout.decibel_meter_layout, LAYOUT_FRAGMENTCUSTOMDECIBEL);
    layoutIdToIndex.put(R.layout.fragment_custom_filter, LAYOUT_FRAGMENTCUSTOMFILTER);
    layoutIdToIndex.put(R.layout.fragment_custom_level, LAYOUT_FRAGMENTCUSTOMLEVEL);
    layoutIdToIndex.put(R.layout.fragment_custom_spec, LAYOUT_FRAGMENTCUSTOMSPEC);
    layoutIdToIndex.put(R.layout.fragment_edit_ticket, LAYOUT_FRAGMENTEDITTICKET);
    layoutIdToIndex.put(R.layout.fragment_enlarged_photo_preview, LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_enlarged_photo_set_scale, LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE);
    layoutIdToIndex.put(R.layout.fragment_erase, LAYOUT_FRAGMENTERASE);
    layoutIdToIndex.put(R.layout.fragment_erase_child, LAYOUT_FRAGMENTERASECHILD);
    layoutIdToIndex.put(R.layout.fragment_erase_page_guide, LAYOUT_FRAGMENTERASEPAGEGUIDE);
    layoutIdToIndex.put(R.layout.fragment_erase_page_result, LAYOUT_FRAGMENTERASEPAGERESULT);
    layoutIdToIndex.put(R.layout.fragment_file_manager, LAYOUT_FRAGMENTFILEMANAGER);
    layoutIdToIndex.put(R.layout.fragment_filter_image, LAYOUT_FRAGMENTFILTERIMAGE);
    layoutIdToIndex.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    layoutIdToIndex.put(R.layout.fragment_home_file, LAYOUT_FRAGMENTHOMEFILE);
    layoutIdToIndex.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    layoutIdToIndex.put(R.layout.fragment_home_root, LAYOUT_FRAGMENTHOMEROOT);
    layoutIdToIndex.put(R.layout.recycler_page, LAYOUT_FRAGMENTIDLIST);
    layoutIdToIndex.put(R.layout.fragment_id_photo_c, LAYOUT_FRAGMENTIDPHOTOC);
    layoutIdToIndex.put(R.layout.fragment_id_photo_preview_layout, LAYOUT_FRAGMENTIDPHOTOPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_image_convert, LAYOUT_FRAGMENTIMAGECONVERT);
    layoutIdToIndex.put(R.layout.fragment_image_convert_result, LAYOUT_FRAGMENTIMAGECONVERTRESULT);
    layoutIdToIndex.put(R.layout.fragment_image_count_mask, LAYOUT_FRAGMENTIMAGECOUNTMASK);
    layoutIdToIndex.put(R.layout.fragment_scan_count_models, LAYOUT_FRAGMENTIMAGECOUNTMODELS);
    layoutIdToIndex.put(R.layout.fragment_image_count_preview, LAYOUT_FRAGMENTIMAGECOUNTPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_image_water_classic, LAYOUT_FRAGMENTIMAGEWATERCLASSIC);
    layoutIdToIndex.put(R.layout.fragment_img_crop, LAYOUT_FRAGMENTIMGCROP);
    layoutIdToIndex.put(R.layout.fragment_inner_crop_one, LAYOUT_FRAGMENTINNERCROPONE);
    layoutIdToIndex.put(R.layout.fragment_inner_pages_content, LAYOUT_FRAGMENTINNERPAGESCONTENT);
    layoutIdToIndex.put(R.layout.fragment_inner_pages_image, LAYOUT_FRAGMENTINNERPAGESIMAGE);
    layoutIdToIndex.put(R.layout.fragment_item_scan_pdf, LAYOUT_FRAGMENTITEMSCANPDF);
    layoutIdToIndex.put(R.layout.ui_comm_list_header, LAYOUT_FRAGMENTLOCATIONHISTORY);
    layoutIdToIndex.put(R.layout.home_main, LAYOUT_FRAGMENTMAIN);
    layoutIdToIndex.put(R.layout.fragment_main_function, LAYOUT_FRAGMENTMAINFUNCTION);
    layoutIdToIndex.put(R.layout.fragment_make_id_photo, LAYOUT_FRAGMENTMAKEIDPHOTO);
    layoutIdToIndex.put(R.layout.fragment_manager_move_file_to_folder, LAYOUT_FRAGMENTMANAGERMOVEFILETOFOLDER);
    layoutIdToIndex.put(R.layout.fragment_manager_record, LAYOUT_FRAGMENTMANAGERRECORD);
    layoutIdToIndex.put(R.layout.fragment_manager_tools, LAYOUT_FRAGMENTMANAGERTOOLS);
    layoutIdToIndex.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    layoutIdToIndex.put(R.layout.fragment_merge_pdf, LAYOUT_FRAGMENTMERGEPDF);
    layoutIdToIndex.put(R.layout.fragment_multiple_full_image_preview, LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_multiple_image_ocr, LAYOUT_FRAGMENTMULTIPLEIMAGEOCR);
    layoutIdToIndex.put(R.layout.fragment_multiple_image_preview, LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_number_ocr, LAYOUT_FRAGMENTNUMBEROCR);
    layoutIdToIndex.put(R.layout.fragment_ocr_result, LAYOUT_FRAGMENTOCRRESULT);
    layoutIdToIndex.put(R.layout.fragment_ocr_test, LAYOUT_FRAGMENTOCRTEST);
    layoutIdToIndex.put(R.layout.fragment_ofd_preview, LAYOUT_FRAGMENTOFDPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_office_preview, LAYOUT_FRAGMENTOFFICEPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_order_cashier, LAYOUT_FRAGMENTORDERCASHIER);
    layoutIdToIndex.put(R.layout.fragment_pages, LAYOUT_FRAGMENTPAGES);
    layoutIdToIndex.put(R.layout.fragment_pdf2html_preview, LAYOUT_FRAGMENTPDF2HTMLPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_pdf2image_preview, LAYOUT_FRAGMENTPDF2IMAGEPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_pdf_image_preview, LAYOUT_FRAGMENTPDFIMAGEPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_pdf_ocr, LAYOUT_FRAGMENTPDFOCR);
    layoutIdToIndex.put(R.layout.fragment_pdf_preview, LAYOUT_FRAGMENTPDFPREVIEW);
    layoutIdToIndex.put(R.layout.fragment_pdf_transform_result, LAYOUT_FRAGMENTPDFTRANSFORMRESULT);
    layoutIdToIndex.put(R.layout.fragment_pdf_transform_result_decryption, LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION);
    layoutIdToIndex.put(R.layout.fragment_perm_setting, LAYOUT_FRAGMENTPERMSETTING);
    layoutIdToIndex.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    layoutIdToIndex.put(R.layout.fragment_picture_processing_home, LAYOUT_FRAGMENTPICTUREPROCESSINGHOME);
    layoutIdToIndex.put(R.layout.fragment_picture_repair_result_preview, LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW);
    layoutIdToIndex.put(R.layout.tab_mine, LAYOUT_FRAGMENTPROFILE);
    layoutIdToIndex.put(R.layout.fragment_rcticket_3000, LAYOUT_FRAGMENTRCTICKET_3000);
    layoutIdToIndex.put(R.layout.fragment_recyclerview, LAYOUT_FRAGMENTRECYCLERVIEW);
    layoutIdToIndex.put(R.layout.fragment_remake_camera, LAYOUT_FRAGMENTREMAKECAMERA);
    layoutIdToIndex.put(R.layout.rule_measure_layout, LAYOUT_FRAGMENTRULEMEASURE);
    layoutIdToIndex.put(R.layout.fragment_scan_pdf, LAYOUT_FRAGMENTSCANPDF);
    layoutIdToIndex.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIdToIndex.put(R.layout.fragment_search_pdf, LAYOUT_FRAGMENTSEARCHPDF);
    layoutIdToIndex.put(R.layout.layout_search_bar2, LAYOUT_FRAGMENTSEARCHSPEC);
    layoutIdToIndex.put(R.layout.fragment_set_sign, LAYOUT_FRAGMENTSETSIGN);
    layoutIdToIndex.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIdToIndex.put(R.layout.fragment_single_image_convert, LAYOUT_FRAGMENTSINGLEIMAGECONVERT);
    layoutIdToIndex.put(R.layout.fragment_single_image_resize, LAYOUT_FRAGMENTSINGLEIMAGERESIZE);
    layoutIdToIndex.put(R.layout.fragment_spec_info, LAYOUT_FRAGMENTSPECINFO);
    layoutIdToIndex.put(R.layout.fragment_specs, LAYOUT_FRAGMENTSPECS);
    layoutIdToIndex.put(R.layout.fragment_split_pdf, LAYOUT_FRAGMENTSPLITPDF);
    layoutIdToIndex.put(R.layout.fragment_text_translate, LAYOUT_FRAGMENTTEXTTRANSLATE);
    layoutIdToIndex.put(R.layout.fragment_ticket, LAYOUT_FRAGMENTTICKET);
    // Integer-literal key for index 192; LayoutTagIds pairs the same literal with
    // "layout/fragment_ticket_540_0".
    layoutIdToIndex.put(2131493168, LAYOUT_FRAGMENTTICKET_540);
    layoutIdToIndex.put(R.layout.fragment_tool_or_recommend_app, LAYOUT_FRAGMENTTOOLORRECOMMENDAPP);
    layoutIdToIndex.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    layoutIdToIndex.put(R.layout.edittext_list, LAYOUT_FRAGMENTTOOLSSEARCH);
    layoutIdToIndex.put(R.layout.fragment_transformer, LAYOUT_FRAGMENTTRANSFORMER);
    layoutIdToIndex.put(R.layout.fragment_translate_collect, LAYOUT_FRAGMENTTRANSLATECOLLECT);
    layoutIdToIndex.put(R.layout.fragment_translation_result, LAYOUT_FRAGMENTTRANSLATIONRESULT);
    layoutIdToIndex.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    layoutIdToIndex.put(R.layout.fragment_updaoad_document2, LAYOUT_FRAGMENTUPDAOADDOCUMENT2);
    layoutIdToIndex.put(R.layout.fragment_upload_documents_to_translate, LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE);
    layoutIdToIndex.put(R.layout.fragment_v550_puzzle, LAYOUT_FRAGMENTV550PUZZLE);
    layoutIdToIndex.put(R.layout.brand_item, LAYOUT_FRAGMENTWATERBRAND);
    layoutIdToIndex.put(R.layout.fragment_water_brand_edit, LAYOUT_FRAGMENTWATERBRANDEDIT);
    layoutIdToIndex.put(R.layout.fragment_water_camera, LAYOUT_FRAGMENTWATERCAMERA);
    layoutIdToIndex.put(R.layout.fragment_human_water, LAYOUT_FRAGMENTWATERHUMAN);
    layoutIdToIndex.put(R.layout.fragment_water_loaction, LAYOUT_FRAGMENTWATERLOACTION);
    layoutIdToIndex.put(R.layout.fragment_water_meeting, LAYOUT_FRAGMENTWATERMEETING);
    layoutIdToIndex.put(R.layout.fragment_water_result, LAYOUT_FRAGMENTWATERRESULT);
    layoutIdToIndex.put(R.layout.binding_rotation_touch_4, LAYOUT_FRAGMENTWEATHERWATER);
    layoutIdToIndex.put(R.layout.fragment_wechat_login, LAYOUT_FRAGMENTWECHATLOGIN);
    layoutIdToIndex.put(R.layout.free_demo_layout, LAYOUT_FREEDEMOLAYOUT);
    layoutIdToIndex.put(R.layout.item_add_id, LAYOUT_ITEMADDID);
    layoutIdToIndex.put(R.layout.item_actionsheet, LAYOUT_ITEMFAQ);
    layoutIdToIndex.put(R.layout.item_file_manager, LAYOUT_ITEMFILEMANAGER);
    layoutIdToIndex.put(R.layout.card_item_4, LAYOUT_ITEMID);
    layoutIdToIndex.put(R.layout.item_nowords_ocr_preview, LAYOUT_ITEMNOWORDSOCRPREVIEW);
    layoutIdToIndex.put(R.layout.item_pdf_size, LAYOUT_ITEMPDFSIZE);
    layoutIdToIndex.put(R.layout.item_pic_ocr_preview, LAYOUT_ITEMPICOCRPREVIEW);
    layoutIdToIndex.put(R.layout.single_text_5, LAYOUT_ITEMRECORDTYPE);
    layoutIdToIndex.put(R.layout.item_select_lang, LAYOUT_ITEMSELECTLANG);
    layoutIdToIndex.put(R.layout.item_words_ocr_preview, LAYOUT_ITEMWORDSOCRPREVIEW);
    layoutIdToIndex.put(R.layout.layout_audio_player, LAYOUT_LAYOUTAUDIOPLAYER);
    layoutIdToIndex.put(R.layout.layout_format_video, LAYOUT_LAYOUTFORMATVIDEO);
    layoutIdToIndex.put(R.layout.layout_id_photo_mask_vm, LAYOUT_LAYOUTIDPHOTOMASKVM);
    layoutIdToIndex.put(R.layout.layout_no_control_video, LAYOUT_LAYOUTNOCONTROLVIDEO);
    layoutIdToIndex.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    layoutIdToIndex.put(R.layout.ocr_vm_page, LAYOUT_OCRVMPAGE);
    layoutIdToIndex.put(R.layout.pdf_dialog_compress, LAYOUT_PDFDIALOGCOMPRESS);
    layoutIdToIndex.put(R.layout.pdf_dialog_water_mark_setting, LAYOUT_PDFDIALOGWATERMARKSETTING);
    layoutIdToIndex.put(R.layout.pop_camara_delay, LAYOUT_POPCAMARADELAY);
    layoutIdToIndex.put(R.layout.pop_camara_filter, LAYOUT_POPCAMARAFILTER);
    layoutIdToIndex.put(R.layout.pop_camara_light, LAYOUT_POPCAMARALIGHT);
    layoutIdToIndex.put(R.layout.view_filter_setting, LAYOUT_POPCAMARASIZELIST);
    layoutIdToIndex.put(R.layout.pop_camera_light, LAYOUT_POPCAMERALIGHT);
    layoutIdToIndex.put(R.layout.pop_check_ocr_text, LAYOUT_POPCHECKOCRTEXT);
    layoutIdToIndex.put(R.layout.pop_corrected, LAYOUT_POPCORRECTED);
    layoutIdToIndex.put(R.layout.pop_correcting, LAYOUT_POPCORRECTING);
    layoutIdToIndex.put(R.layout.pop_crop_page_guide, LAYOUT_POPCROPPAGEGUIDE);
    layoutIdToIndex.put(R.layout.pop_error_correction, LAYOUT_POPERRORCORRECTION);
    layoutIdToIndex.put(R.layout.pop_folder_menu, LAYOUT_POPFOLDERMENU);
    layoutIdToIndex.put(R.layout.pop_id_more, LAYOUT_POPIDMORE);
    layoutIdToIndex.put(R.layout.pop_image_drag_guide, LAYOUT_POPIMAGEDRAGGUIDE);
    layoutIdToIndex.put(R.layout.pop_next_page, LAYOUT_POPNEXTPAGE);
    layoutIdToIndex.put(R.layout.pop_ocr_sacn_loading, LAYOUT_POPOCRSACNLOADING);
    layoutIdToIndex.put(R.layout.pop_privacty_check_tip, LAYOUT_POPPRIVACTYCHECKTIP);
    layoutIdToIndex.put(R.layout.pop_record_ocr_type, LAYOUT_POPRECORDOCRTYPE);
    layoutIdToIndex.put(R.layout.pop_select_unit, LAYOUT_POPSELECTUNIT);
    layoutIdToIndex.put(R.layout.pop_sign_color, LAYOUT_POPSIGNCOLOR);
    layoutIdToIndex.put(R.layout.pop_sign_stroke, LAYOUT_POPSIGNSTROKE);
    // Integer-literal key for index 251; LayoutTagIds pairs the same literal with
    // "layout/pop_take_photo_tip_0".
    layoutIdToIndex.put(2131493324, LAYOUT_POPTAKEPHOTOTIP);
    layoutIdToIndex.put(R.layout.pop_tips_can_scroll, LAYOUT_POPTIPSCANSCROLL);
    layoutIdToIndex.put(R.layout.pop_tips_fbl, LAYOUT_POPTIPSFBL);
    layoutIdToIndex.put(R.layout.test_fragment_filter, LAYOUT_TESTFRAGMENTFILTER);
    layoutIdToIndex.put(R.layout.test_image, LAYOUT_TESTIMAGE);
    layoutIdToIndex.put(R.layout.txt_share_pop, LAYOUT_TXTSHAREPOP);
    layoutIdToIndex.put(R.layout.vh_folder_record_empty, LAYOUT_VHFOLDERRECORDEMPTY);
    layoutIdToIndex.put(R.layout.vh_item_empty_folder, LAYOUT_VHITEMEMPTYFOLDER);
    layoutIdToIndex.put(R.layout.text_item, LAYOUT_VHMANAGEREMPTY);
    layoutIdToIndex.put(R.layout.vh_pages_empty, LAYOUT_VHPAGESEMPTY);
    layoutIdToIndex.put(R.layout.vh_pages_error, LAYOUT_VHPAGESERROR);
    layoutIdToIndex.put(R.layout.vh_record_empty, LAYOUT_VHRECORDEMPTY);
    layoutIdToIndex.put(R.layout.search_activity, LAYOUT_VHRECORDEMPTY4400);
    // content_view_1 feeds index 264, whose binding, VhRecordEmptySmallBinding, is explicitly
    // imported by its own name.
    layoutIdToIndex.put(R.layout.content_view_1, LAYOUT_VHRECORDEMPTYSMALL);
    layoutIdToIndex.put(R.layout.vh_sort_folder_empty, LAYOUT_VHSORTFOLDEREMPTY);
    layoutIdToIndex.put(R.layout.view_excel_toggle_button, LAYOUT_VIEWEXCELTOGGLEBUTTON);
    layoutIdToIndex.put(R.layout.view_expland_menu, LAYOUT_VIEWEXPLANDMENU);
    layoutIdToIndex.put(R.layout.view_ocr_scan, LAYOUT_VIEWOCRSCAN);
    layoutIdToIndex.put(R.layout.view_ocr_toogle_button, LAYOUT_VIEWOCRTOOGLEBUTTON);
    layoutIdToIndex.put(R.layout.view_scan, LAYOUT_VIEWSCAN);
    layoutIdToIndex.put(R.layout.vm_a4_image, LAYOUT_VMA4IMAGE);
    layoutIdToIndex.put(R.layout.vm_brand_item_image, LAYOUT_VMBRANDITEMIMAGE);
    layoutIdToIndex.put(R.layout.vm_brand_item_normal, LAYOUT_VMBRANDITEMNORMAL);
    layoutIdToIndex.put(R.layout.vm_cad_version, LAYOUT_VMCADVERSION);
    layoutIdToIndex.put(R.layout.vm_convert, LAYOUT_VMCONVERT);
    layoutIdToIndex.put(R.layout.vm_edit_ticket_extra_info, LAYOUT_VMEDITTICKETEXTRAINFO);
    layoutIdToIndex.put(R.layout.rc_item_ticket_child, LAYOUT_VMEDITTICKETINFO);
    layoutIdToIndex.put(R.layout.vm_empty_card_ticket, LAYOUT_VMEMPTYCARDTICKET);
    layoutIdToIndex.put(R.layout.vm_erase_result, LAYOUT_VMERASERESULT);
    layoutIdToIndex.put(R.layout.vm_history_location, LAYOUT_VMHISTORYLOCATION);
    layoutIdToIndex.put(R.layout.vm_home_func, LAYOUT_VMHOMEFUNC);
    layoutIdToIndex.put(R.layout.item_home_menu_3, LAYOUT_VMHOMEITEM1);
    layoutIdToIndex.put(R.layout.item_home_menu_4, LAYOUT_VMHOMEITEM2);
    layoutIdToIndex.put(R.layout.card_item_layout2, LAYOUT_VMHOMERECORD);
    layoutIdToIndex.put(R.layout.content_view_9, LAYOUT_VMHOMERECORDCONTENT);
    layoutIdToIndex.put(R.layout.profile_card_layout, LAYOUT_VMHOMERECORDFOLDER);
    layoutIdToIndex.put(R.layout.content_view_3, LAYOUT_VMHOMERECORDFOLDERCONTENT);
    layoutIdToIndex.put(R.layout.card_item_layout3, LAYOUT_VMHOMERECORDFOLDERGRID);
    layoutIdToIndex.put(R.layout.vm_home_record_grid, LAYOUT_VMHOMERECORDGRID);
    layoutIdToIndex.put(R.layout.vm_home_tools_banner, LAYOUT_VMHOMETOOLSBANNER);
    layoutIdToIndex.put(R.layout.menu_tools, LAYOUT_VMHOMETOOLSGROUP1);
    layoutIdToIndex.put(R.layout.vm_home_tools_group_2, LAYOUT_VMHOMETOOLSGROUP2);
    layoutIdToIndex.put(R.layout.layout_fragment_record_count, LAYOUT_VMHOMETOOLSGROUPTITLE);
    layoutIdToIndex.put(R.layout.home_menu_item, LAYOUT_VMHOMETOOLSITEM1);
    layoutIdToIndex.put(R.layout.content_view_7, LAYOUT_VMHOMETOOLSNORMAL);
    layoutIdToIndex.put(R.layout.fragmentpage_item_layout, LAYOUT_VMHOMETOOLSRECOMMENDAPP);
    layoutIdToIndex.put(R.layout.vm_home_tools_title, LAYOUT_VMHOMETOOLSTITLE);
    layoutIdToIndex.put(R.layout.vm_id_photo_bg, LAYOUT_VMIDPHOTOBG);
    layoutIdToIndex.put(R.layout.vm_image_compress, LAYOUT_VMIMAGECOMPRESS);
    layoutIdToIndex.put(R.layout.vm_image_count_model, LAYOUT_VMIMAGECOUNTMODEL);
    layoutIdToIndex.put(R.layout.vm_item_camera_filter, LAYOUT_VMITEMCAMERAFILTER);
    layoutIdToIndex.put(R.layout.vm_item_camera_size, LAYOUT_VMITEMCAMERASIZE);
    layoutIdToIndex.put(R.layout.image_text, LAYOUT_VMITEMFILESORT);
    layoutIdToIndex.put(R.layout.vm_item_filter, LAYOUT_VMITEMFILTER);
    layoutIdToIndex.put(R.layout.layout_dialog, LAYOUT_VMITEMFILTERSETTING);
    layoutIdToIndex.put(R.layout.al_remold_rv_weather, LAYOUT_VMITEMWEATHER);
    layoutIdToIndex.put(R.layout.span_text2, LAYOUT_VMJSONCONTENT);
    layoutIdToIndex.put(R.layout.vm_manager_tools, LAYOUT_VMMANAGERTOOLS);
    layoutIdToIndex.put(R.layout.vm_manager_tools_common, LAYOUT_VMMANAGERTOOLSCOMMON);
    layoutIdToIndex.put(R.layout.vm_merge_pdf, LAYOUT_VMMERGEPDF);
    layoutIdToIndex.put(R.layout.icon_text, LAYOUT_VMMINEOTHER);
    layoutIdToIndex.put(R.layout.vm_multiple_image, LAYOUT_VMMULTIPLEIMAGE);
    layoutIdToIndex.put(R.layout.vm_package, LAYOUT_VMPACKAGE);
    layoutIdToIndex.put(R.layout.vm_pages_content, LAYOUT_VMPAGESCONTENT);
    layoutIdToIndex.put(R.layout.vm_pdf2image_preview, LAYOUT_VMPDF2IMAGEPREVIEW);
    layoutIdToIndex.put(R.layout.vm_pdf_bottom_menu, LAYOUT_VMPDFBOTTOMMENU);
    layoutIdToIndex.put(R.layout.vm_pdf_image, LAYOUT_VMPDFIMAGE);
    layoutIdToIndex.put(R.layout.content_view_0, LAYOUT_VMRECORDCONTENTCOVER);
    layoutIdToIndex.put(R.layout.vm_scale, LAYOUT_VMSCALE);
    layoutIdToIndex.put(R.layout.image_text_view, LAYOUT_VMSEARCHFUNC);
    layoutIdToIndex.put(R.layout.vm_set_sign, LAYOUT_VMSETSIGN);
    layoutIdToIndex.put(R.layout.vm_sign, LAYOUT_VMSIGN);
    layoutIdToIndex.put(R.layout.vm_sign_foot, LAYOUT_VMSIGNFOOT);
    layoutIdToIndex.put(R.layout.space_item, LAYOUT_VMSPACE);
    layoutIdToIndex.put(R.layout.vm_spec_item, LAYOUT_VMSPECITEM);
    layoutIdToIndex.put(R.layout.vm_ticket, LAYOUT_VMTICKET);
    layoutIdToIndex.put(R.layout.vm_ticket_card, LAYOUT_VMTICKETCARD);
    layoutIdToIndex.put(R.layout.text_view, LAYOUT_VMTICKETCONTENT);
    layoutIdToIndex.put(R.layout.rc_item_ticket_sign, LAYOUT_VMTICKETGRID);
    layoutIdToIndex.put(R.layout.vm_ticket_item_info, LAYOUT_VMTICKETITEMINFO);
    layoutIdToIndex.put(R.layout.vm_tools_menu, LAYOUT_VMTOOLSMENU);
    layoutIdToIndex.put(R.layout.vm_translate_collect, LAYOUT_VMTRANSLATECOLLECT);
    layoutIdToIndex.put(R.layout.vm_user_buy_vip, LAYOUT_VMUSERBUYVIP);
    layoutIdToIndex.put(R.layout.al_remold_rv_parent, LAYOUT_VMWATERSTYLE);
    layoutIdToIndex.put(R.layout.al_remold_rv_style, LAYOUT_VMWATERSTYLEITEM);
    // The last five keys feed indices 336 to 340, all of which fall in block 6 and are handled
    // only by bindVmLayouts.
    layoutIdToIndex.put(R.layout.fragment_home_files, LAYOUT_FRAGMENTHOMEFILES);
    layoutIdToIndex.put(R.layout.fragment_home_tools, LAYOUT_FRAGMENTHOMETOOLS);
    // Index 338 has no other references in this table; its case builds
    // app.ui.binding.IntroEditText7Binding.
    layoutIdToIndex.put(R.layout.view_intro_edit_text7, LAYOUT_VIEWINTROEDITTEXT7);
    layoutIdToIndex.put(R.layout.recycler_list_4_model6, LAYOUT_RECYCLERLIST4MODEL6);
    // This is the final put, bringing the table to 340 entries, one for every index constant from
    // 1 to 340.
    layoutIdToIndex.put(R.layout.fragment_spec_tab, LAYOUT_FRAGMENTSPECTAB);
  }

  /**
   * Lists the mappers of the other modules whose layouts this app also inflates, so their ids can
   * be resolved alongside the ones in layoutIdToIndex. A new list holding six new instances is
   * built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six adds below exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx baseAdapters mapper comes first; the five after it come from other packages and
    // are named in full because same-named classes would clash with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fenvalix.adapter.DataBinderMapperImpl());
    result.add(new com.zaltevio.album.DataBinderMapperImpl());
    result.add(new com.zaltevio.frame.DataBinderMapperImpl());
    result.add(new com.renvonex.imageFilterModule.DataBinderMapperImpl());
    // Callers get a fresh mutable list; changing it has no effect on later calls.
    return result;
  }

  /**
   * Returns a binding for a single root view. It returns null when the layout id is not in
   * layoutIdToIndex, and throws when it is but the root tag is missing or is not the one string
   * its case expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id from another module, or any unknown id, gives 0 here and skips straight to the final
    // return null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed unchanged to every block, so each case compares against
      // the same object.
      final Object tag = view.getTag();
      // A missing tag is rejected before dispatch with RuntimeException; the bind helpers
      // themselves never see a null tag on this path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50; the first two blocks are handled inline.
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 both give 0.
        case 0:
          switch(localizedLayoutId) {
            // Every case follows this shape: "expected".equals(tag) is false for any other string
            // and for a non-String tag, so only the exact "layout/<name>_0" value builds the
            // binding and anything else falls to the throw.
            case  LAYOUT_ACTIVITYSCANQRCODE: {
              if ("layout/activity_scan_qrcode_0".equals(tag)) {
                return new ScannerBindingImpl(bindingComponent, view);
              }
              // The message embeds the received tag, which shows which layout the view was
              // actually inflated from when the ids and tags disagree.
              throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERPUZZLEITEM: {
              if ("layout/adapter_puzzle_item_0".equals(tag)) {
                return new ImageTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for adapter_puzzle_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGARMEASUREHELP: {
              if ("layout/dialog_ar_measure_help_0".equals(tag)) {
                return new ListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_ar_measure_help is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGAUTOMEASUREHELP: {
              if ("layout/dialog_auto_measure_help_0".equals(tag)) {
                return new BannerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_auto_measure_help is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBLUECASHIERYOUHUI: {
              if ("layout/dialog_blue_cashier_youhui_0".equals(tag)) {
                return new ToolbarBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_blue_cashier_youhui is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCAMERAAUTOHELP: {
              if ("layout/dialog_camera_auto_help_0".equals(tag)) {
                return new FrameTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_camera_auto_help is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCAMERAGUIDE: {
              if ("layout/dialog_camera_guide_0".equals(tag)) {
                return new TextImageLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_camera_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCAMERAHINT: {
              if ("layout/dialog_camera_hint_0".equals(tag)) {
                return new DialogCameraHintBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_camera_hint is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCAMERASETTING: {
              if ("layout/dialog_camera_setting_0".equals(tag)) {
                return new SettingsBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_camera_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCHECKOCRTEXT: {
              if ("layout/dialog_check_ocr_text_0".equals(tag)) {
                return new FrameTextBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_check_ocr_text is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCLEARWATERMARK: {
              if ("layout/dialog_clear_water_mark_0".equals(tag)) {
                return new EditActionsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_clear_water_mark is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOMMON: {
              if ("layout/dialog_common_0".equals(tag)) {
                return new ClickableItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOMMONTIP: {
              if ("layout/dialog_common_tip_0".equals(tag)) {
                return new TitleBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_common_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOMMONTITLETIP: {
              if ("layout/dialog_common_title_tip_0".equals(tag)) {
                return new TitleImageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_common_title_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCONTACT: {
              if ("layout/dialog_contact_0".equals(tag)) {
                return new ThreeTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOUNTIMAGESHARE: {
              if ("layout/dialog_count_image_share_0".equals(tag)) {
                return new LinearPairBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_count_image_share is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOUNTSTYLESETTING: {
              if ("layout/dialog_count_style_setting_0".equals(tag)) {
                return new RadioSettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_count_style_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCREATEFOLDER: {
              if ("layout/dialog_create_folder_0".equals(tag)) {
                return new ClearEditBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_create_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCREATEFOLDERGUIDE: {
              if ("layout/dialog_create_folder_guide_0".equals(tag)) {
                return new BannerBindingImpl2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_create_folder_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCREATEMARK: {
              if ("layout/dialog_create_mark_0".equals(tag)) {
                return new SearchBarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_create_mark is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCREATENEWFOLDER: {
              if ("layout/dialog_create_new_folder_0".equals(tag)) {
                return new ToolbarButtonsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_create_new_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDISCOUNT: {
              if ("layout/dialog_discount_0".equals(tag)) {
                return new ToolbarControlsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_discount is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDOWNLOADAR: {
              if ("layout/dialog_download_ar_0".equals(tag)) {
                return new MessageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_download_ar is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDRAGTIP: {
              if ("layout/dialog_drag_tip_0".equals(tag)) {
                return new LabelBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_drag_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGEDITWATERMARKTEXT: {
              if ("layout/dialog_edit_water_mark_text_0".equals(tag)) {
                return new SearchInputBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_edit_water_mark_text is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGEDITWORD: {
              if ("layout/dialog_edit_word_0".equals(tag)) {
                return new InputBarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_edit_word is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGERRORCORRECTIONEXAMPLE: {
              if ("layout/dialog_error_correction_example_0".equals(tag)) {
                return new IconPairBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_error_correction_example is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGEXPORTPDF: {
              if ("layout/dialog_export_pdf_0".equals(tag)) {
                return new ProgressBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_export_pdf is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFILERECORDMENU: {
              if ("layout/dialog_file_record_menu_0".equals(tag)) {
                return new ActionPanelBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_file_record_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFILESORT: {
              if ("layout/dialog_file_sort_0".equals(tag)) {
                return new RecyclerListBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_file_sort is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFILTER: {
              if ("layout/dialog_filter_0".equals(tag)) {
                return new CheckListBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFILTERSETTING: {
              if ("layout/dialog_filter_setting_0".equals(tag)) {
                return new ListPanelBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_filter_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFILTERTIPS: {
              if ("layout/dialog_filter_tips_0".equals(tag)) {
                return new ProgressBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_filter_tips is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFREEERRORCORRECTION: {
              if ("layout/dialog_free_error_correction_0".equals(tag)) {
                return new CardTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_free_error_correction is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGGOODCOMMENTS: {
              if ("layout/dialog_good_comments_0".equals(tag)) {
                return new RoundCardsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_good_comments is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGHINTMULTIPLE: {
              if ("layout/dialog_hint_multiple_0".equals(tag)) {
                return new ButtonCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_hint_multiple is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGIDFREE: {
              if ("layout/dialog_id_free_0".equals(tag)) {
                return new CardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_id_free is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGIMAGECOUNTLOADING: {
              if ("layout/dialog_image_count_loading_0".equals(tag)) {
                return new TitleItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_image_count_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGIMAGETYPE: {
              if ("layout/dialog_image_type_0".equals(tag)) {
                return new WheelDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_image_type is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGIMPORTSUCCESS: {
              if ("layout/dialog_import_success_0".equals(tag)) {
                return new ButtonListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_import_success is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGINPUTAREA: {
              if ("layout/dialog_input_area_0".equals(tag)) {
                return new SearchBarBinding6(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_input_area is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGINPUTCONTENT: {
              if ("layout/dialog_input_content_0".equals(tag)) {
                return new EditDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_input_content is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGINPUTPASSWORD: {
              if ("layout/dialog_input_password_0".equals(tag)) {
                return new EditorBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_input_password is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGINPUTWEATHER: {
              if ("layout/dialog_input_weather_0".equals(tag)) {
                return new ListPageBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_input_weather is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGJSON: {
              if ("layout/dialog_json_0".equals(tag)) {
                return new LottieListBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_json is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGLOGINPRIVACY: {
              if ("layout/dialog_login_privacy_0".equals(tag)) {
                return new RoundedCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_login_privacy is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGMAKEIDPHOTOLOADING: {
              if ("layout/dialog_make_id_photo_loading_0".equals(tag)) {
                return new DialogMakeIdPhotoLoadingBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_make_id_photo_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGMEASUREIMAGE: {
              if ("layout/dialog_measure_image_0".equals(tag)) {
                return new SingleTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_measure_image is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGNOSUPPORTAR: {
              if ("layout/dialog_no_support_ar_0".equals(tag)) {
                return new FrameBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_no_support_ar is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGOCR: {
              if ("layout/dialog_ocr_0".equals(tag)) {
                return new ProgressBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_ocr is invalid. Received: " + tag);
            }
          }
          // Reached only when an index from 1 to 50 matches none of the cases above.
          return null;
        // Indices 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1:
          switch(localizedLayoutId) {
            case  LAYOUT_DIALOGOCRFIRSTGUIDE: {
              if ("layout/dialog_ocr_first_guide_0".equals(tag)) {
                return new ButtonCardBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_ocr_first_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPDFADJUSTDIRECTION: {
              if ("layout/dialog_pdf_adjust_direction_0".equals(tag)) {
                return new RadioGroupBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_pdf_adjust_direction is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPDFADJUSTSIZE: {
              if ("layout/dialog_pdf_adjust_size_0".equals(tag)) {
                return new RecyclerCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_pdf_adjust_size is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPDFOPENVIP: {
              if ("layout/dialog_pdf_open_vip_0".equals(tag)) {
                return new ButtonPanelBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_pdf_open_vip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPDFSETTINGS: {
              if ("layout/dialog_pdf_settings_0".equals(tag)) {
                return new SettingsBinding6(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_pdf_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPDFSHARE: {
              if ("layout/dialog_pdf_share_0".equals(tag)) {
                return new RelativeTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_pdf_share is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPERMISSIONSET: {
              if ("layout/dialog_permission_set_0".equals(tag)) {
                return new CardInfoBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_permission_set is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPICKERGRADE: {
              if ("layout/dialog_picker_grade_0".equals(tag)) {
                return new WheelPickerBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_picker_grade is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPICKERPAGETYPE: {
              if ("layout/dialog_picker_page_type_0".equals(tag)) {
                return new ItemActionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_picker_page_type is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPICKERSUBJECT: {
              if ("layout/dialog_picker_subject_0".equals(tag)) {
                return new WheelPickerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_picker_subject is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPROTOCOL: {
              if ("layout/dialog_protocol_0".equals(tag)) {
                return new ShapeDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPUZZLETYPE: {
              if ("layout/dialog_puzzle_type_0".equals(tag)) {
                return new RecyclerContainerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_puzzle_type is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGREMOVELOGO: {
              if ("layout/dialog_remove_logo_0".equals(tag)) {
                return new ShapeButtonsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_remove_logo is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGRETAIN: {
              if ("layout/dialog_retain_0".equals(tag)) {
                return new SettingsBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_retain is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSAVESUCCESS: {
              if ("layout/dialog_save_success_0".equals(tag)) {
                return new RoundButtonsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_save_success is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSELECTLANG: {
              if ("layout/dialog_select_lang_0".equals(tag)) {
                return new HeaderListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_select_lang is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSETPDFPWD: {
              if ("layout/dialog_set_pdf_pwd_0".equals(tag)) {
                return new EditFormBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_set_pdf_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSHARETYPE: {
              if ("layout/dialog_share_type_0".equals(tag)) {
                return new OptionListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_share_type is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGTRANSELECTLANG: {
              if ("layout/dialog_tran_select_lang_0".equals(tag)) {
                return new TwoRecyclerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_tran_select_lang is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGTRIAL: {
              if ("layout/dialog_trial_0".equals(tag)) {
                return new ConfirmButtonsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_trial is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGUPDATEDATE: {
              if ("layout/dialog_update_date_0".equals(tag)) {
                return new DatePickerDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_update_date is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGUPDATETIME: {
              if ("layout/dialog_update_time_0".equals(tag)) {
                return new TimePickerBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_update_time is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGUPGRADEVIP: {
              if ("layout/dialog_upgrade_vip_0".equals(tag)) {
                return new ScanPageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_upgrade_vip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGVIDEOTIP: {
              if ("layout/dialog_video_tip_0".equals(tag)) {
                return new DialogVideoTipBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_video_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWATERMARKSETTING: {
              if ("layout/dialog_water_mark_setting_0".equals(tag)) {
                return new WaterMarkSettingBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_water_mark_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWATERSTYLE: {
              if ("layout/dialog_water_style_0".equals(tag)) {
                return new TabBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_water_style is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWHEEL: {
              if ("layout/dialog_wheel_0".equals(tag)) {
                return new WheelPickerBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_wheel is invalid. Received: " + tag);
            }
            case  LAYOUT_DILAOGCAMERAIMAGECROP: {
              if ("layout/dilaog_camera_image_crop_0".equals(tag)) {
                return new RecyclerListBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dilaog_camera_image_crop is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTUS: {
              if ("layout/fragment_about_us_0".equals(tag)) {
                return new ProfileBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDIMAGE: {
              if ("layout/fragment_add_image_0".equals(tag)) {
                return new CameraOverlayBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_image is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDSCANIMAGE: {
              if ("layout/fragment_add_scan_image_0".equals(tag)) {
                return new SimpleCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_scan_image is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTANGELMEASURE: {
              if ("layout/fragment_angel_measure_0".equals(tag)) {
                return new ProtractorBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_angel_measure is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTARMEASURELENGTH: {
              if ("layout/fragment_ar_measure_length_0".equals(tag)) {
                return new HomeBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ar_measure_length is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAREAMEASUREPREVIEW: {
              if ("layout/fragment_area_measure_preview_0".equals(tag)) {
                return new SettingsBinding7(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_area_measure_preview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUTOMEASURE: {
              if ("layout/fragment_auto_measure_0".equals(tag)) {
                return new SwitchPanelBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_auto_measure is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUTOMEASUREAREA: {
              if ("layout/fragment_auto_measure_area_0".equals(tag)) {
                return new PolygonBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_auto_measure_area is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUTOMEASURETIP: {
              if ("layout/fragment_auto_measure_tip_0".equals(tag)) {
                return new BannerSearchBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_auto_measure_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBOXTOCHOSE: {
              if ("layout/fragment_box_to_chose_0".equals(tag)) {
                return new BoxChoseBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_box_to_chose is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCADCONFIG: {
              if ("layout/fragment_cad_config_0".equals(tag)) {
                return new RecyclerBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cad_config is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCAMERACOUNTER: {
              if ("layout/fragment_camera_counter_0".equals(tag)) {
                return new FragmentScrollBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_camera_counter is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCAMERASETTING: {
              if ("layout/fragment_camera_setting_0".equals(tag)) {
                return new SwitchBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_camera_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCASHIER: {
              if ("layout/fragment_cashier_0".equals(tag)) {
                return new BannerListBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cashier is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCASHIERBLUEFOREVER: {
              if ("layout/fragment_cashier_blue_forever_0".equals(tag)) {
                return new MainBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cashier_blue_forever is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCASHIERNEWUSER: {
              if ("layout/fragment_cashier_new_user_0".equals(tag)) {
                return new DetailPageBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cashier_new_user is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCASHIERTWOYEAR: {
              if ("layout/fragment_cashier_two_year_0".equals(tag)) {
                return new DetailListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cashier_two_year is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHECKAR: {
              if ("layout/fragment_check_ar_0".equals(tag)) {
                return new LottieBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_check_ar is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHECKOCRTEXT: {
              if ("layout/fragment_check_ocr_text_0".equals(tag)) {
                return new OcrEditorBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_check_ocr_text is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHECKOCRTEXTPARENT: {
              if ("layout/fragment_check_ocr_text_parent_0".equals(tag)) {
                return new NoScrollPagerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_check_ocr_text_parent is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHECKTEXT: {
              if ("layout/fragment_check_text_0".equals(tag)) {
                return new RectifyBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_check_text is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCLASSICWATER: {
              if ("layout/fragment_classic_water_0".equals(tag)) {
                return new RotationTouchBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_classic_water is invalid. Received: " + tag);
            }
          }
          // Reached only when an index from 51 to 100 matches none of the cases above.
          return null;
        // Indices 101 to 150: for example index 127 gives (127 - 1) / 50 = 2. The helper receives
        // the local index, not the resource id.
        case 2:
          return bindFragmentLayouts(bindingComponent, view, localizedLayoutId, tag);
        // Indices 151 to 200: for example index 175 gives (175 - 1) / 50 = 3.
        case 3:
          return bindFragmentAndTicketLayouts(bindingComponent, view, localizedLayoutId, tag);
        // Indices 201 to 250: for example index 220 gives (220 - 1) / 50 = 4.
        case 4:
          return bindItemAndPopLayouts(bindingComponent, view, localizedLayoutId, tag);
        // Indices 251 to 300: for example index 268 gives (268 - 1) / 50 = 5, which is how the
        // single-view path reaches the three View[]-built bindings.
        case 5:
          return bindPopAndViewLayouts(bindingComponent, view, localizedLayoutId, tag);
        // Index 340, the highest constant, gives (340 - 1) / 50 = 6, so indices 301 to 340 all
        // land in this case.
        case 6:
          // Indices 301 to 337. No higher block exists, because the index table holds nothing
          // above 337.
          return bindVmLayouts(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Returned for any layout id that layoutIdToIndex does not hold, including ids from the
    // dependency mappers.
    return null;
  }

  /**
   * Multi-root variant. It reads the tag from the first view only and accepts just indices 268,
   * 269 and 270; any other known layout id returns null here even though the single-view overload
   * would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unknown id gives 0 and falls through to
    // null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is not split into blocks because only three cases exist.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWOCRSCAN: {
          if ("layout/view_ocr_scan_0".equals(tag)) {
            // The whole array is handed to the binding; the single-view path builds the same class
            // from a one-element array.
            return new ImageItemBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_ocr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOCRTOOGLEBUTTON: {
          if ("layout/view_ocr_toogle_button_0".equals(tag)) {
            return new ShadowGridBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_ocr_toogle_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCAN: {
          if ("layout/view_scan_0".equals(tag)) {
            return new ImagePairBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_scan is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for known ids other than the three handled above.
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/dialog_ocr_0" to its layout resource id, or 0 when
   * the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null avoids calling HashMap.get with a null key, which would simply miss.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagIds here triggers its static initializer, which fills the map
    // before the get runs.
    Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    // An unknown tag yields 0, the same "not ours" value that layoutIdToIndex uses. A tag whose
    // layout file has a different name returns that file's id: "layout/dialog_common_0" gives
    // R.layout.dialog_clear_confirm.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles block 5, indices 251 to 300, given the local index rather than a resource id. It does
   * not check the tag for null; a null tag fails every equals test and throws
   * IllegalArgumentException in a matching case. An index with no case returns null.
   */
  public final ViewDataBinding bindPopAndViewLayouts(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Cases run in index order from 251 to 300, matching the constants' declaration order.
    switch(localizedLayoutId) {
      case LAYOUT_POPTAKEPHOTOTIP: {
        if ("layout/pop_take_photo_tip_0".equals(tag)) {
          return new TextOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_take_photo_tip is invalid. Received: " + tag);
      }
      case LAYOUT_POPTIPSCANSCROLL: {
        if ("layout/pop_tips_can_scroll_0".equals(tag)) {
          return new ImageFrameBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_tips_can_scroll is invalid. Received: " + tag);
      }
      case LAYOUT_POPTIPSFBL: {
        if ("layout/pop_tips_fbl_0".equals(tag)) {
          return new FrameBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_tips_fbl is invalid. Received: " + tag);
      }
      case LAYOUT_TESTFRAGMENTFILTER: {
        if ("layout/test_fragment_filter_0".equals(tag)) {
          return new FilterEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for test_fragment_filter is invalid. Received: " + tag);
      }
      case LAYOUT_TESTIMAGE: {
        if ("layout/test_image_0".equals(tag)) {
          return new GpuImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for test_image is invalid. Received: " + tag);
      }
      case LAYOUT_TXTSHAREPOP: {
        if ("layout/txt_share_pop_0".equals(tag)) {
          return new ResultDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for txt_share_pop is invalid. Received: " + tag);
      }
      case LAYOUT_VHFOLDERRECORDEMPTY: {
        if ("layout/vh_folder_record_empty_0".equals(tag)) {
          return new LinearItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_folder_record_empty is invalid. Received: " + tag);
      }
      case LAYOUT_VHITEMEMPTYFOLDER: {
        if ("layout/vh_item_empty_folder_0".equals(tag)) {
          return new ShapeIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_item_empty_folder is invalid. Received: " + tag);
      }
      case LAYOUT_VHMANAGEREMPTY: {
        if ("layout/vh_manager_empty_0".equals(tag)) {
          return new TextItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_manager_empty is invalid. Received: " + tag);
      }
      case LAYOUT_VHPAGESEMPTY: {
        if ("layout/vh_pages_empty_0".equals(tag)) {
          return new ContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_pages_empty is invalid. Received: " + tag);
      }
      case LAYOUT_VHPAGESERROR: {
        if ("layout/vh_pages_error_0".equals(tag)) {
          return new SingleTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_pages_error is invalid. Received: " + tag);
      }
      case LAYOUT_VHRECORDEMPTY: {
        if ("layout/vh_record_empty_0".equals(tag)) {
          return new HeaderBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_record_empty is invalid. Received: " + tag);
      }
      case LAYOUT_VHRECORDEMPTY4400: {
        if ("layout/vh_record_empty_4400_0".equals(tag)) {
          return new RecyclerBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_record_empty_4400 is invalid. Received: " + tag);
      }
      case LAYOUT_VHRECORDEMPTYSMALL: {
        if ("layout/vh_record_empty_small_0".equals(tag)) {
          return new VhRecordEmptySmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_record_empty_small is invalid. Received: " + tag);
      }
      case LAYOUT_VHSORTFOLDEREMPTY: {
        if ("layout/vh_sort_folder_empty_0".equals(tag)) {
          return new SingleRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vh_sort_folder_empty is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWEXCELTOGGLEBUTTON: {
        if ("layout/view_excel_toggle_button_0".equals(tag)) {
          return new RelativeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_excel_toggle_button is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWEXPLANDMENU: {
        if ("layout/view_expland_menu_0".equals(tag)) {
          return new CardGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_expland_menu is invalid. Received: " + tag);
      }
      // Indices 268 to 270 wrap the single view in a one-element array because their bindings are
      // built only from View arrays, as in the multi-view overload.
      case LAYOUT_VIEWOCRSCAN: {
        if ("layout/view_ocr_scan_0".equals(tag)) {
          return new ImageItemBinding2(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ocr_scan is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWOCRTOOGLEBUTTON: {
        if ("layout/view_ocr_toogle_button_0".equals(tag)) {
          return new ShadowGridBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_ocr_toogle_button is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWSCAN: {
        if ("layout/view_scan_0".equals(tag)) {
          return new ImagePairBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_scan is invalid. Received: " + tag);
      }
      case LAYOUT_VMA4IMAGE: {
        if ("layout/vm_a4_image_0".equals(tag)) {
          return new WatermarkBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_a4_image is invalid. Received: " + tag);
      }
      case LAYOUT_VMBRANDITEMIMAGE: {
        if ("layout/vm_brand_item_image_0".equals(tag)) {
          return new SwitchItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_brand_item_image is invalid. Received: " + tag);
      }
      case LAYOUT_VMBRANDITEMNORMAL: {
        if ("layout/vm_brand_item_normal_0".equals(tag)) {
          return new SwitchItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_brand_item_normal is invalid. Received: " + tag);
      }
      case LAYOUT_VMCADVERSION: {
        if ("layout/vm_cad_version_0".equals(tag)) {
          return new ImageLabelBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_cad_version is invalid. Received: " + tag);
      }
      case LAYOUT_VMCONVERT: {
        if ("layout/vm_convert_0".equals(tag)) {
          return new RoundCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_convert is invalid. Received: " + tag);
      }
      case LAYOUT_VMEDITTICKETEXTRAINFO: {
        if ("layout/vm_edit_ticket_extra_info_0".equals(tag)) {
          return new InputFormBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_edit_ticket_extra_info is invalid. Received: " + tag);
      }
      case LAYOUT_VMEDITTICKETINFO: {
        if ("layout/vm_edit_ticket_info_0".equals(tag)) {
          return new VmEditTicketInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_edit_ticket_info is invalid. Received: " + tag);
      }
      case LAYOUT_VMEMPTYCARDTICKET: {
        if ("layout/vm_empty_card_ticket_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_empty_card_ticket is invalid. Received: " + tag);
      }
      case LAYOUT_VMERASERESULT: {
        if ("layout/vm_erase_result_0".equals(tag)) {
          return new ImageOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_erase_result is invalid. Received: " + tag);
      }
      case LAYOUT_VMHISTORYLOCATION: {
        if ("layout/vm_history_location_0".equals(tag)) {
          return new ImageButtonTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_history_location is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMEFUNC: {
        if ("layout/vm_home_func_0".equals(tag)) {
          return new MenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_func is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMEITEM1: {
        if ("layout/vm_home_item_1_0".equals(tag)) {
          return new HomeMenuItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_item_1 is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMEITEM2: {
        if ("layout/vm_home_item_2_0".equals(tag)) {
          return new MenuItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_item_2 is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMERECORD: {
        if ("layout/vm_home_record_0".equals(tag)) {
          return new CardItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_record is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMERECORDCONTENT: {
        if ("layout/vm_home_record_content_0".equals(tag)) {
          return new ProfileListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_record_content is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMERECORDFOLDER: {
        if ("layout/vm_home_record_folder_0".equals(tag)) {
          return new RoundRectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_record_folder is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMERECORDFOLDERCONTENT: {
        if ("layout/vm_home_record_folder_content_0".equals(tag)) {
          return new ShapeCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_record_folder_content is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMERECORDFOLDERGRID: {
        if ("layout/vm_home_record_folder_grid_0".equals(tag)) {
          return new RoundRectBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_record_folder_grid is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMERECORDGRID: {
        if ("layout/vm_home_record_grid_0".equals(tag)) {
          return new RoundRectBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_record_grid is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMETOOLSBANNER: {
        if ("layout/vm_home_tools_banner_0".equals(tag)) {
          return new BannerBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_banner is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMETOOLSGROUP1: {
        if ("layout/vm_home_tools_group_1_0".equals(tag)) {
          return new VmHomeToolsGroup1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_1 is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMETOOLSGROUP2: {
        if ("layout/vm_home_tools_group_2_0".equals(tag)) {
          return new FrameItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_2 is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMETOOLSGROUPTITLE: {
        if ("layout/vm_home_tools_group_title_0".equals(tag)) {
          return new HeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_group_title is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMETOOLSITEM1: {
        if ("layout/vm_home_tools_item_1_0".equals(tag)) {
          return new HomeMenuItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_item_1 is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMETOOLSNORMAL: {
        if ("layout/vm_home_tools_normal_0".equals(tag)) {
          return new HomeMenuItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_normal is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMETOOLSRECOMMENDAPP: {
        if ("layout/vm_home_tools_recommend_app_0".equals(tag)) {
          return new ItemLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_recommend_app is invalid. Received: " + tag);
      }
      case LAYOUT_VMHOMETOOLSTITLE: {
        if ("layout/vm_home_tools_title_0".equals(tag)) {
          return new RelativeButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_home_tools_title is invalid. Received: " + tag);
      }
      case LAYOUT_VMIDPHOTOBG: {
        if ("layout/vm_id_photo_bg_0".equals(tag)) {
          return new LabelIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_id_photo_bg is invalid. Received: " + tag);
      }
      case LAYOUT_VMIMAGECOMPRESS: {
        if ("layout/vm_image_compress_0".equals(tag)) {
          return new RoundRectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_image_compress is invalid. Received: " + tag);
      }
      case LAYOUT_VMIMAGECOUNTMODEL: {
        if ("layout/vm_image_count_model_0".equals(tag)) {
          return new RelativeCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_image_count_model is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles indices 301 to 337, the last block. It has 37 cases instead of 50 because 337 is the
   * highest index. Any other index returns null. A null tag throws IllegalArgumentException in a
   * matching case.
   */
  public final ViewDataBinding bindVmLayouts(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Cases cover indices 301 to 340. Those from 336 to 340 name their binding classes in full,
    // because those classes are not imported at the top of the file.
    switch(localizedLayoutId) {
      case LAYOUT_VMITEMCAMERAFILTER: {
        if ("layout/vm_item_camera_filter_0".equals(tag)) {
          return new ImageTextBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_item_camera_filter is invalid. Received: " + tag);
      }
      case LAYOUT_VMITEMCAMERASIZE: {
        if ("layout/vm_item_camera_size_0".equals(tag)) {
          return new TitleBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_item_camera_size is invalid. Received: " + tag);
      }
      case LAYOUT_VMITEMFILESORT: {
        if ("layout/vm_item_file_sort_0".equals(tag)) {
          return new TextCheckItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_item_file_sort is invalid. Received: " + tag);
      }
      case LAYOUT_VMITEMFILTER: {
        if ("layout/vm_item_filter_0".equals(tag)) {
          return new SquareLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_item_filter is invalid. Received: " + tag);
      }
      case LAYOUT_VMITEMFILTERSETTING: {
        if ("layout/vm_item_filter_setting_0".equals(tag)) {
          return new RecordTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_item_filter_setting is invalid. Received: " + tag);
      }
      case LAYOUT_VMITEMWEATHER: {
        if ("layout/vm_item_weather_0".equals(tag)) {
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_item_weather is invalid. Received: " + tag);
      }
      case LAYOUT_VMJSONCONTENT: {
        if ("layout/vm_json_content_0".equals(tag)) {
          return new PairRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_json_content is invalid. Received: " + tag);
      }
      case LAYOUT_VMMANAGERTOOLS: {
        if ("layout/vm_manager_tools_0".equals(tag)) {
          return new HomeMenuSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_manager_tools is invalid. Received: " + tag);
      }
      case LAYOUT_VMMANAGERTOOLSCOMMON: {
        if ("layout/vm_manager_tools_common_0".equals(tag)) {
          return new RecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_manager_tools_common is invalid. Received: " + tag);
      }
      case LAYOUT_VMMERGEPDF: {
        if ("layout/vm_merge_pdf_0".equals(tag)) {
          return new RoundCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_merge_pdf is invalid. Received: " + tag);
      }
      case LAYOUT_VMMINEOTHER: {
        if ("layout/vm_mine_other_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_mine_other is invalid. Received: " + tag);
      }
      case LAYOUT_VMMULTIPLEIMAGE: {
        if ("layout/vm_multiple_image_0".equals(tag)) {
          return new LoadingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_multiple_image is invalid. Received: " + tag);
      }
      case LAYOUT_VMPACKAGE: {
        if ("layout/vm_package_0".equals(tag)) {
          return new CategoryListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_package is invalid. Received: " + tag);
      }
      case LAYOUT_VMPAGESCONTENT: {
        if ("layout/vm_pages_content_0".equals(tag)) {
          return new RecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_pages_content is invalid. Received: " + tag);
      }
      case LAYOUT_VMPDF2IMAGEPREVIEW: {
        if ("layout/vm_pdf2image_preview_0".equals(tag)) {
          return new IconBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_pdf2image_preview is invalid. Received: " + tag);
      }
      case LAYOUT_VMPDFBOTTOMMENU: {
        if ("layout/vm_pdf_bottom_menu_0".equals(tag)) {
          return new IconTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_pdf_bottom_menu is invalid. Received: " + tag);
      }
      case LAYOUT_VMPDFIMAGE: {
        if ("layout/vm_pdf_image_0".equals(tag)) {
          return new SignWatermarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_pdf_image is invalid. Received: " + tag);
      }
      case LAYOUT_VMRECORDCONTENTCOVER: {
        if ("layout/vm_record_content_cover_0".equals(tag)) {
          return new ShapeCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_record_content_cover is invalid. Received: " + tag);
      }
      case LAYOUT_VMSCALE: {
        if ("layout/vm_scale_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_scale is invalid. Received: " + tag);
      }
      case LAYOUT_VMSEARCHFUNC: {
        if ("layout/vm_search_func_0".equals(tag)) {
          return new BadgeCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_search_func is invalid. Received: " + tag);
      }
      case LAYOUT_VMSETSIGN: {
        if ("layout/vm_set_sign_0".equals(tag)) {
          return new SignLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_set_sign is invalid. Received: " + tag);
      }
      case LAYOUT_VMSIGN: {
        if ("layout/vm_sign_0".equals(tag)) {
          return new ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_sign is invalid. Received: " + tag);
      }
      case LAYOUT_VMSIGNFOOT: {
        if ("layout/vm_sign_foot_0".equals(tag)) {
          return new EmptyStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_sign_foot is invalid. Received: " + tag);
      }
      case LAYOUT_VMSPACE: {
        if ("layout/vm_space_0".equals(tag)) {
          return new SpaceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_space is invalid. Received: " + tag);
      }
      case LAYOUT_VMSPECITEM: {
        if ("layout/vm_spec_item_0".equals(tag)) {
          return new TextGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_spec_item is invalid. Received: " + tag);
      }
      case LAYOUT_VMTICKET: {
        if ("layout/vm_ticket_0".equals(tag)) {
          return new TwoTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_ticket is invalid. Received: " + tag);
      }
      case LAYOUT_VMTICKETCARD: {
        if ("layout/vm_ticket_card_0".equals(tag)) {
          return new ShadowItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_ticket_card is invalid. Received: " + tag);
      }
      case LAYOUT_VMTICKETCONTENT: {
        if ("layout/vm_ticket_content_0".equals(tag)) {
          return new LabelBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_ticket_content is invalid. Received: " + tag);
      }
      case LAYOUT_VMTICKETGRID: {
        if ("layout/vm_ticket_grid_0".equals(tag)) {
          return new RoundTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_ticket_grid is invalid. Received: " + tag);
      }
      case LAYOUT_VMTICKETITEMINFO: {
        if ("layout/vm_ticket_item_info_0".equals(tag)) {
          return new EditTextBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_ticket_item_info is invalid. Received: " + tag);
      }
      case LAYOUT_VMTOOLSMENU: {
        if ("layout/vm_tools_menu_0".equals(tag)) {
          return new TitleBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_tools_menu is invalid. Received: " + tag);
      }
      case LAYOUT_VMTRANSLATECOLLECT: {
        if ("layout/vm_translate_collect_0".equals(tag)) {
          return new VmTranslateCollectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_translate_collect is invalid. Received: " + tag);
      }
      case LAYOUT_VMUSERBUYVIP: {
        if ("layout/vm_user_buy_vip_0".equals(tag)) {
          return new ImageLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_user_buy_vip is invalid. Received: " + tag);
      }
      case LAYOUT_VMWATERSTYLE: {
        if ("layout/vm_water_style_0".equals(tag)) {
          return new ListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_water_style is invalid. Received: " + tag);
      }
      case LAYOUT_VMWATERSTYLEITEM: {
        if ("layout/vm_water_style_item_0".equals(tag)) {
          return new ImageOnlyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for vm_water_style_item is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEFILES: {
        if ("layout/fragment_home_files_0".equals(tag)) {
          // This class lives in a package named databinding rather than app.ui.binding, so it is
          // written with that prefix.
          return new databinding.FragmentHomeFilesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_files is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMETOOLS: {
        if ("layout/fragment_home_tools_0".equals(tag)) {
          return new app.ui.binding.FragmentHomeToolsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tools is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWINTROEDITTEXT7: {
        if ("layout/view_intro_edit_text7_0".equals(tag)) {
          // IntroEditText7Binding is referenced only here.
          return new app.ui.binding.IntroEditText7Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_intro_edit_text7 is invalid. Received: " + tag);
      }
      case LAYOUT_RECYCLERLIST4MODEL6: {
        if ("layout/recycler_list_4_model6_0".equals(tag)) {
          // Indices 339 and 340 both build RecyclerListBinding4Impl; only the tag string tells the
          // two cases apart.
          return new app.ui.binding.RecyclerListBinding4Impl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_list_4_model6 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSPECTAB: {
        if ("layout/fragment_spec_tab_0".equals(tag)) {
          // Same class as index 339, but reached only when the tag is
          // "layout/fragment_spec_tab_0".
          return new app.ui.binding.RecyclerListBinding4Impl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spec_tab is invalid. Received: " + tag);
      }
    }
    // Reached for any index outside 301 to 340.
    return null;
  }

  /**
   * Handles block 4, indices 201 to 250, given the local index. A null tag fails every equals test
   * and throws IllegalArgumentException in a matching case; an index with no case returns null.
   */
  public final ViewDataBinding bindItemAndPopLayouts(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Cases run in index order from 201 to 250.
    switch(localizedLayoutId) {
      case LAYOUT_FRAGMENTUPLOADDOCUMENTSTOTRANSLATE: {
        if ("layout/fragment_upload_documents_to_translate_0".equals(tag)) {
          return new ScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_documents_to_translate is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTV550PUZZLE: {
        if ("layout/fragment_v550_puzzle_0".equals(tag)) {
          return new PuzzleScrollBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v550_puzzle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWATERBRAND: {
        if ("layout/fragment_water_brand_0".equals(tag)) {
          return new BrandConfigBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_water_brand is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWATERBRANDEDIT: {
        if ("layout/fragment_water_brand_edit_0".equals(tag)) {
          return new ListFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_water_brand_edit is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWATERCAMERA: {
        if ("layout/fragment_water_camera_0".equals(tag)) {
          return new RotationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_water_camera is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWATERHUMAN: {
        if ("layout/fragment_water_human_0".equals(tag)) {
          return new ScanPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_water_human is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWATERLOACTION: {
        if ("layout/fragment_water_loaction_0".equals(tag)) {
          return new FragmentWaterLoactionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_water_loaction is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWATERMEETING: {
        if ("layout/fragment_water_meeting_0".equals(tag)) {
          return new RotationTouchBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_water_meeting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWATERRESULT: {
        if ("layout/fragment_water_result_0".equals(tag)) {
          return new HomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_water_result is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWEATHERWATER: {
        if ("layout/fragment_weather_water_0".equals(tag)) {
          return new RotationTouchBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_water is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWECHATLOGIN: {
        if ("layout/fragment_wechat_login_0".equals(tag)) {
          return new ToggleRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wechat_login is invalid. Received: " + tag);
      }
      case LAYOUT_FREEDEMOLAYOUT: {
        if ("layout/free_demo_layout_0".equals(tag)) {
          return new CardImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for free_demo_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMADDID: {
        if ("layout/item_add_id_0".equals(tag)) {
          return new EmptyStateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_id is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFAQ: {
        if ("layout/item_faq_0".equals(tag)) {
          return new SettingsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFILEMANAGER: {
        if ("layout/item_file_manager_0".equals(tag)) {
          return new SimpleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_file_manager is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMID: {
        if ("layout/item_id_0".equals(tag)) {
          return new ShadowCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_id is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNOWORDSOCRPREVIEW: {
        if ("layout/item_nowords_ocr_preview_0".equals(tag)) {
          return new ImageTextBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_nowords_ocr_preview is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPDFSIZE: {
        if ("layout/item_pdf_size_0".equals(tag)) {
          return new TitleBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_size is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPICOCRPREVIEW: {
        if ("layout/item_pic_ocr_preview_0".equals(tag)) {
          return new ItemTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_ocr_preview is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECORDTYPE: {
        if ("layout/item_record_type_0".equals(tag)) {
          return new ItemRecordTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_record_type is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELECTLANG: {
        if ("layout/item_select_lang_0".equals(tag)) {
          return new ImageTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_lang is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMWORDSOCRPREVIEW: {
        if ("layout/item_words_ocr_preview_0".equals(tag)) {
          return new ScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_words_ocr_preview is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTAUDIOPLAYER: {
        if ("layout/layout_audio_player_0".equals(tag)) {
          return new ProgressPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_player is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFORMATVIDEO: {
        if ("layout/layout_format_video_0".equals(tag)) {
          return new PlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_format_video is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTIDPHOTOMASKVM: {
        if ("layout/layout_id_photo_mask_vm_0".equals(tag)) {
          return new ShapeImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_id_photo_mask_vm is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTNOCONTROLVIDEO: {
        if ("layout/layout_no_control_video_0".equals(tag)) {
          return new RecognizeResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_control_video is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new ActionRowTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case LAYOUT_OCRVMPAGE: {
        if ("layout/ocr_vm_page_0".equals(tag)) {
          return new ShapeImageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ocr_vm_page is invalid. Received: " + tag);
      }
      case LAYOUT_PDFDIALOGCOMPRESS: {
        if ("layout/pdf_dialog_compress_0".equals(tag)) {
          return new RadioGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pdf_dialog_compress is invalid. Received: " + tag);
      }
      case LAYOUT_PDFDIALOGWATERMARKSETTING: {
        if ("layout/pdf_dialog_water_mark_setting_0".equals(tag)) {
          return new SeekBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pdf_dialog_water_mark_setting is invalid. Received: " + tag);
      }
      case LAYOUT_POPCAMARADELAY: {
        if ("layout/pop_camara_delay_0".equals(tag)) {
          return new ThreeTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_camara_delay is invalid. Received: " + tag);
      }
      case LAYOUT_POPCAMARAFILTER: {
        if ("layout/pop_camara_filter_0".equals(tag)) {
          return new RecyclerBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_camara_filter is invalid. Received: " + tag);
      }
      case LAYOUT_POPCAMARALIGHT: {
        if ("layout/pop_camara_light_0".equals(tag)) {
          return new ToolbarMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_camara_light is invalid. Received: " + tag);
      }
      case LAYOUT_POPCAMARASIZELIST: {
        if ("layout/pop_camara_size_list_0".equals(tag)) {
          return new PopCamaraSizeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_camara_size_list is invalid. Received: " + tag);
      }
      case LAYOUT_POPCAMERALIGHT: {
        if ("layout/pop_camera_light_0".equals(tag)) {
          return new MenuItemsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_camera_light is invalid. Received: " + tag);
      }
      case LAYOUT_POPCHECKOCRTEXT: {
        if ("layout/pop_check_ocr_text_0".equals(tag)) {
          return new ListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_check_ocr_text is invalid. Received: " + tag);
      }
      case LAYOUT_POPCORRECTED: {
        if ("layout/pop_corrected_0".equals(tag)) {
          return new TitleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_corrected is invalid. Received: " + tag);
      }
      case LAYOUT_POPCORRECTING: {
        if ("layout/pop_correcting_0".equals(tag)) {
          return new TitleBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_correcting is invalid. Received: " + tag);
      }
      case LAYOUT_POPCROPPAGEGUIDE: {
        if ("layout/pop_crop_page_guide_0".equals(tag)) {
          return new FrameTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_crop_page_guide is invalid. Received: " + tag);
      }
      case LAYOUT_POPERRORCORRECTION: {
        if ("layout/pop_error_correction_0".equals(tag)) {
          return new ImageTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_error_correction is invalid. Received: " + tag);
      }
      case LAYOUT_POPFOLDERMENU: {
        if ("layout/pop_folder_menu_0".equals(tag)) {
          return new SummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_folder_menu is invalid. Received: " + tag);
      }
      case LAYOUT_POPIDMORE: {
        if ("layout/pop_id_more_0".equals(tag)) {
          return new TextGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_id_more is invalid. Received: " + tag);
      }
      case LAYOUT_POPIMAGEDRAGGUIDE: {
        if ("layout/pop_image_drag_guide_0".equals(tag)) {
          return new FrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_image_drag_guide is invalid. Received: " + tag);
      }
      case LAYOUT_POPNEXTPAGE: {
        if ("layout/pop_next_page_0".equals(tag)) {
          return new IconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_next_page is invalid. Received: " + tag);
      }
      case LAYOUT_POPOCRSACNLOADING: {
        if ("layout/pop_ocr_sacn_loading_0".equals(tag)) {
          return new DialogMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_ocr_sacn_loading is invalid. Received: " + tag);
      }
      case LAYOUT_POPPRIVACTYCHECKTIP: {
        if ("layout/pop_privacty_check_tip_0".equals(tag)) {
          return new FrameBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_privacty_check_tip is invalid. Received: " + tag);
      }
      case LAYOUT_POPRECORDOCRTYPE: {
        if ("layout/pop_record_ocr_type_0".equals(tag)) {
          return new ImageRecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_record_ocr_type is invalid. Received: " + tag);
      }
      case LAYOUT_POPSELECTUNIT: {
        if ("layout/pop_select_unit_0".equals(tag)) {
          return new QuadTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_unit is invalid. Received: " + tag);
      }
      case LAYOUT_POPSIGNCOLOR: {
        if ("layout/pop_sign_color_0".equals(tag)) {
          return new ImageFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_sign_color is invalid. Received: " + tag);
      }
      case LAYOUT_POPSIGNSTROKE: {
        if ("layout/pop_sign_stroke_0".equals(tag)) {
          return new IconRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_sign_stroke is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles block 3, indices 151 to 200, given the local index. A null tag throws
   * IllegalArgumentException in a matching case; an index with no case returns null.
   */
  public final ViewDataBinding bindFragmentAndTicketLayouts(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Cases run in index order from 151 to 200.
    switch(localizedLayoutId) {
      case LAYOUT_FRAGMENTMENU: {
        if ("layout/fragment_menu_0".equals(tag)) {
          return new ListBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMERGEPDF: {
        if ("layout/fragment_merge_pdf_0".equals(tag)) {
          return new TitleListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_pdf is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMULTIPLEFULLIMAGEPREVIEW: {
        if ("layout/fragment_multiple_full_image_preview_0".equals(tag)) {
          return new PagerTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_full_image_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMULTIPLEIMAGEOCR: {
        if ("layout/fragment_multiple_image_ocr_0".equals(tag)) {
          return new RecyclerPageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_image_ocr is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMULTIPLEIMAGEPREVIEW: {
        if ("layout/fragment_multiple_image_preview_0".equals(tag)) {
          return new PagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_image_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNUMBEROCR: {
        if ("layout/fragment_number_ocr_0".equals(tag)) {
          return new ScanResultBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_number_ocr is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOCRRESULT: {
        if ("layout/fragment_ocr_result_0".equals(tag)) {
          return new MainHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ocr_result is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOCRTEST: {
        if ("layout/fragment_ocr_test_0".equals(tag)) {
          return new ButtonPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ocr_test is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOFDPREVIEW: {
        if ("layout/fragment_ofd_preview_0".equals(tag)) {
          return new SuperFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ofd_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTOFFICEPREVIEW: {
        if ("layout/fragment_office_preview_0".equals(tag)) {
          return new RecognizeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_office_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTORDERCASHIER: {
        if ("layout/fragment_order_cashier_0".equals(tag)) {
          return new CardContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_cashier is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPAGES: {
        if ("layout/fragment_pages_0".equals(tag)) {
          return new MaskLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pages is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPDF2HTMLPREVIEW: {
        if ("layout/fragment_pdf2html_preview_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf2html_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPDF2IMAGEPREVIEW: {
        if ("layout/fragment_pdf2image_preview_0".equals(tag)) {
          return new RectificationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf2image_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPDFIMAGEPREVIEW: {
        if ("layout/fragment_pdf_image_preview_0".equals(tag)) {
          return new ItemGridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_image_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPDFOCR: {
        if ("layout/fragment_pdf_ocr_0".equals(tag)) {
          return new ProgressDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_ocr is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPDFPREVIEW: {
        if ("layout/fragment_pdf_preview_0".equals(tag)) {
          return new PdfViewerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPDFTRANSFORMRESULT: {
        if ("layout/fragment_pdf_transform_result_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_transform_result is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPDFTRANSFORMRESULTDECRYPTION: {
        if ("layout/fragment_pdf_transform_result_decryption_0".equals(tag)) {
          return new MainPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_transform_result_decryption is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPERMSETTING: {
        if ("layout/fragment_perm_setting_0".equals(tag)) {
          return new StatsPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_perm_setting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPHONELOGIN: {
        if ("layout/fragment_phone_login_0".equals(tag)) {
          return new PhoneFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPICTUREPROCESSINGHOME: {
        if ("layout/fragment_picture_processing_home_0".equals(tag)) {
          return new ComparisonBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_processing_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPICTUREREPAIRRESULTPREVIEW: {
        if ("layout/fragment_picture_repair_result_preview_0".equals(tag)) {
          return new ComparisonBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picture_repair_result_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new DetailPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRCTICKET_3000: {
        if ("layout/fragment_rcticket_3000_0".equals(tag)) {
          return new ViewPagerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rcticket_3000 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRECYCLERVIEW: {
        if ("layout/fragment_recyclerview_0".equals(tag)) {
          return new RecyclerBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTREMAKECAMERA: {
        if ("layout/fragment_remake_camera_0".equals(tag)) {
          return new ButtonBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remake_camera is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRULEMEASURE: {
        if ("layout/fragment_rule_measure_0".equals(tag)) {
          return new EmptyStateBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rule_measure is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSCANPDF: {
        if ("layout/fragment_scan_pdf_0".equals(tag)) {
          return new TabLayoutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_pdf is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHPDF: {
        if ("layout/fragment_search_pdf_0".equals(tag)) {
          return new EditSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_pdf is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHSPEC: {
        if ("layout/fragment_search_spec_0".equals(tag)) {
          return new SearchBarBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_spec is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETSIGN: {
        if ("layout/fragment_set_sign_0".equals(tag)) {
          return new SignatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_sign is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new OptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSINGLEIMAGECONVERT: {
        if ("layout/fragment_single_image_convert_0".equals(tag)) {
          return new EditFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_image_convert is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSINGLEIMAGERESIZE: {
        if ("layout/fragment_single_image_resize_0".equals(tag)) {
          return new EditTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_image_resize is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSPECINFO: {
        if ("layout/fragment_spec_info_0".equals(tag)) {
          return new BannerPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spec_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSPECS: {
        if ("layout/fragment_specs_0".equals(tag)) {
          return new TabLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_specs is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSPLITPDF: {
        if ("layout/fragment_split_pdf_0".equals(tag)) {
          return new ButtonPanelBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_split_pdf is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTEXTTRANSLATE: {
        if ("layout/fragment_text_translate_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_translate is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTICKET: {
        if ("layout/fragment_ticket_0".equals(tag)) {
          return new FilterWatermarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTICKET_540: {
        if ("layout/fragment_ticket_540_0".equals(tag)) {
          return new HomeMenuBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_540 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTOOLORRECOMMENDAPP: {
        if ("layout/fragment_tool_or_recommend_app_0".equals(tag)) {
          return new TitledListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_or_recommend_app is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new BannerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTOOLSSEARCH: {
        if ("layout/fragment_tools_search_0".equals(tag)) {
          return new FormPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tools_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTRANSFORMER: {
        if ("layout/fragment_transformer_0".equals(tag)) {
          return new ProgressDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transformer is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTRANSLATECOLLECT: {
        if ("layout/fragment_translate_collect_0".equals(tag)) {
          return new RecyclerListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_collect is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTRANSLATIONRESULT: {
        if ("layout/fragment_translation_result_0".equals(tag)) {
          return new RecordDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translation_result is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new VideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUPDAOADDOCUMENT2: {
        if ("layout/fragment_updaoad_document2_0".equals(tag)) {
          return new ShopHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_updaoad_document2 is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles block 2, indices 101 to 150, given the local index. A null tag throws
   * IllegalArgumentException in a matching case; an index with no case returns null.
   */
  public final ViewDataBinding bindFragmentLayouts(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Cases run in index order from 101 to 150.
    switch(localizedLayoutId) {
      case LAYOUT_FRAGMENTCOMMONPROBLEMS: {
        if ("layout/fragment_common_problems_0".equals(tag)) {
          return new RecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_problems is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOPYANDMOVE: {
        if ("layout/fragment_copy_and_move_0".equals(tag)) {
          return new RecyclerPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copy_and_move is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREATEQRCODE: {
        if ("layout/fragment_create_qrcode_0".equals(tag)) {
          return new SettingsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_qrcode is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCREATESIGN: {
        if ("layout/fragment_create_sign_0".equals(tag)) {
          return new GraffitiBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_sign is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCROP: {
        if ("layout/fragment_crop_0".equals(tag)) {
          return new ViewPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCROPIMAGE: {
        if ("layout/fragment_crop_image_0".equals(tag)) {
          return new CropImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCROPINNERIMAGE: {
        if ("layout/fragment_crop_inner_image_0".equals(tag)) {
          return new CropPageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_inner_image is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCROPMORE: {
        if ("layout/fragment_crop_more_0".equals(tag)) {
          return new MainPageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_more is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCROPONE: {
        if ("layout/fragment_crop_one_0".equals(tag)) {
          return new ButtonBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_one is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCROPTICKET: {
        if ("layout/fragment_crop_ticket_0".equals(tag)) {
          return new SmartCropBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_ticket is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCROPTRAN: {
        if ("layout/fragment_crop_tran_0".equals(tag)) {
          return new ControlPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_tran is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMCOMPASS: {
        if ("layout/fragment_custom_compass_0".equals(tag)) {
          return new CompassBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_compass is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMDECIBEL: {
        if ("layout/fragment_custom_decibel_0".equals(tag)) {
          return new DecibelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_decibel is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMFILTER: {
        if ("layout/fragment_custom_filter_0".equals(tag)) {
          return new FilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_filter is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMLEVEL: {
        if ("layout/fragment_custom_level_0".equals(tag)) {
          return new LevelIndicatorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_level is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCUSTOMSPEC: {
        if ("layout/fragment_custom_spec_0".equals(tag)) {
          return new ToggleFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_spec is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEDITTICKET: {
        if ("layout/fragment_edit_ticket_0".equals(tag)) {
          return new ShadowListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_ticket is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENLARGEDPHOTOPREVIEW: {
        if ("layout/fragment_enlarged_photo_preview_0".equals(tag)) {
          return new ComparisonPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enlarged_photo_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTENLARGEDPHOTOSETSCALE: {
        if ("layout/fragment_enlarged_photo_set_scale_0".equals(tag)) {
          return new TitleListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enlarged_photo_set_scale is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTERASE: {
        if ("layout/fragment_erase_0".equals(tag)) {
          return new ControlPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_erase is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTERASECHILD: {
        if ("layout/fragment_erase_child_0".equals(tag)) {
          return new DoddleImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_erase_child is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTERASEPAGEGUIDE: {
        if ("layout/fragment_erase_page_guide_0".equals(tag)) {
          return new CardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_erase_page_guide is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTERASEPAGERESULT: {
        if ("layout/fragment_erase_page_result_0".equals(tag)) {
          return new MainPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_erase_page_result is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILEMANAGER: {
        if ("layout/fragment_file_manager_0".equals(tag)) {
          return new RadioTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_manager is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFILTERIMAGE: {
        if ("layout/fragment_filter_image_0".equals(tag)) {
          return new RecyclerBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_image is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFOLDER: {
        if ("layout/fragment_folder_0".equals(tag)) {
          return new ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEFILE: {
        if ("layout/fragment_home_file_0".equals(tag)) {
          return new HomePageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_file is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMENEW: {
        if ("layout/fragment_home_new_0".equals(tag)) {
          return new BannerCollapsingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEROOT: {
        if ("layout/fragment_home_root_0".equals(tag)) {
          return new SimpleFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_root is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIDLIST: {
        if ("layout/fragment_id_list_0".equals(tag)) {
          return new ListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_id_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIDPHOTOC: {
        if ("layout/fragment_id_photo_c_0".equals(tag)) {
          return new FragmentHostBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_id_photo_c is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIDPHOTOPREVIEW: {
        if ("layout/fragment_id_photo_preview_0".equals(tag)) {
          return new ImageTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_id_photo_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMAGECONVERT: {
        if ("layout/fragment_image_convert_0".equals(tag)) {
          return new SettingsBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_convert is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMAGECONVERTRESULT: {
        if ("layout/fragment_image_convert_result_0".equals(tag)) {
          return new TitleLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_convert_result is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMAGECOUNTMASK: {
        if ("layout/fragment_image_count_mask_0".equals(tag)) {
          return new DetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_count_mask is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMAGECOUNTMODELS: {
        if ("layout/fragment_image_count_models_0".equals(tag)) {
          return new TabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_count_models is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMAGECOUNTPREVIEW: {
        if ("layout/fragment_image_count_preview_0".equals(tag)) {
          return new ScanSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_count_preview is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMAGEWATERCLASSIC: {
        if ("layout/fragment_image_water_classic_0".equals(tag)) {
          return new TouchLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_water_classic is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMGCROP: {
        if ("layout/fragment_img_crop_0".equals(tag)) {
          return new CropViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_img_crop is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINNERCROPONE: {
        if ("layout/fragment_inner_crop_one_0".equals(tag)) {
          return new CropScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inner_crop_one is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINNERPAGESCONTENT: {
        if ("layout/fragment_inner_pages_content_0".equals(tag)) {
          return new LinearBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inner_pages_content is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINNERPAGESIMAGE: {
        if ("layout/fragment_inner_pages_image_0".equals(tag)) {
          return new LinearHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inner_pages_image is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTITEMSCANPDF: {
        if ("layout/fragment_item_scan_pdf_0".equals(tag)) {
          return new AnimatedListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_scan_pdf is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOCATIONHISTORY: {
        if ("layout/fragment_location_history_0".equals(tag)) {
          return new RecyclerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_history is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new MainFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINFUNCTION: {
        if ("layout/fragment_main_function_0".equals(tag)) {
          return new RectificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_function is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAKEIDPHOTO: {
        if ("layout/fragment_make_id_photo_0".equals(tag)) {
          return new RecyclerTitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_make_id_photo is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMANAGERMOVEFILETOFOLDER: {
        if ("layout/fragment_manager_move_file_to_folder_0".equals(tag)) {
          return new TitleRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manager_move_file_to_folder is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMANAGERRECORD: {
        if ("layout/fragment_manager_record_0".equals(tag)) {
          return new ListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manager_record is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMANAGERTOOLS: {
        if ("layout/fragment_manager_tools_0".equals(tag)) {
          return new LinearRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manager_tools is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Holds the tag-to-id table for getLayoutId. As a nested static class it is initialized on first
   * use, so the table is built only when a tag lookup is first made, not when the outer class
   * loads.
   */
  public static class LayoutTagIds {
    /**
     * Keyed by tag string and valued by layout resource id, the reverse of layoutIdToIndex. The
     * 335 is only a starting capacity; HashMap resizes as entries are added.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(335);

    static {
      // Each putEntries call passes the map and four layout id and tag pairs, with the first id
      // placed before the map. There are 83 such calls, 332 pairs in all; the eight direct puts
      // below bring the total to 340, one for each index constant.
      PairMapHelper.putEntries(R.layout.activity_scan_qrcode, tagToLayoutId, "layout/activity_scan_qrcode_0", R.layout.adapter_puzzle_item, "layout/adapter_puzzle_item_0", R.layout.activity_scan_tips, "layout/dialog_ar_measure_help_0", R.layout.activity_banner, "layout/dialog_auto_measure_help_0");
      PairMapHelper.putEntries(R.layout.dialog_blue_cashier_youhui, tagToLayoutId, "layout/dialog_blue_cashier_youhui_0", R.layout.dialog_hint, "layout/dialog_camera_auto_help_0", R.layout.dialog_camera_guide, "layout/dialog_camera_guide_0", R.layout.dialog_camera_hint, "layout/dialog_camera_hint_0");
      PairMapHelper.putEntries(R.layout.dialog_camera_setting, tagToLayoutId, "layout/dialog_camera_setting_0", R.layout.dialog_confirm2, "layout/dialog_check_ocr_text_0", R.layout.dialog_clear_water_mark, "layout/dialog_clear_water_mark_0", R.layout.dialog_clear_confirm, "layout/dialog_common_0");
      PairMapHelper.putEntries(R.layout.dialog_common_tip, tagToLayoutId, "layout/dialog_common_tip_0", R.layout.dialog_common_title_tip, "layout/dialog_common_title_tip_0", R.layout.dialog_contact, "layout/dialog_contact_0", R.layout.popup_count_image_share, "layout/dialog_count_image_share_0");
      PairMapHelper.putEntries(R.layout.dialog_count_style_setting, tagToLayoutId, "layout/dialog_count_style_setting_0", R.layout.dialog_create_folder, "layout/dialog_create_folder_0", R.layout.popup_create_folder_guide, "layout/dialog_create_folder_guide_0", R.layout.dialog_create_mark, "layout/dialog_create_mark_0");
      PairMapHelper.putEntries(R.layout.dialog_create_new_folder, tagToLayoutId, "layout/dialog_create_new_folder_0", R.layout.dialog_discount, "layout/dialog_discount_0", R.layout.dialog_download_ar, "layout/dialog_download_ar_0", R.layout.dialog_drag_tip, "layout/dialog_drag_tip_0");
      PairMapHelper.putEntries(R.layout.gd_select, tagToLayoutId, "layout/dialog_edit_water_mark_text_0", R.layout.edit_buttons, "layout/dialog_edit_word_0", R.layout.dialog_error_correction_example, "layout/dialog_error_correction_example_0", R.layout.dialog_export_pdf, "layout/dialog_export_pdf_0");
      // The last pair here uses the same integer literal that layoutIdToIndex uses for index 32.
      PairMapHelper.putEntries(R.layout.dialog_file_record_menu, tagToLayoutId, "layout/dialog_file_record_menu_0", R.layout.list_binding6, "layout/dialog_file_sort_0", R.layout.dialog_filter, "layout/dialog_filter_0", 2131492986, "layout/dialog_filter_setting_0");
      PairMapHelper.putEntries(R.layout.dialog_filter_tips, tagToLayoutId, "layout/dialog_filter_tips_0", R.layout.card_binding_base, "layout/dialog_free_error_correction_0", R.layout.dialog_progress, "layout/dialog_good_comments_0", R.layout.dialog_hint_multiple, "layout/dialog_hint_multiple_0");
      PairMapHelper.putEntries(R.layout.dialog_id_free, tagToLayoutId, "layout/dialog_id_free_0", R.layout.two_line_text, "layout/dialog_image_count_loading_0", R.layout.dialog_top_wheel, "layout/dialog_image_type_0", R.layout.dialog_action_bar, "layout/dialog_import_success_0");
      PairMapHelper.putEntries(R.layout.dialog_input_area, tagToLayoutId, "layout/dialog_input_area_0", R.layout.dialog_input_content, "layout/dialog_input_content_0", R.layout.dialog_edit_text_3, "layout/dialog_input_password_0", R.layout.dialog_input_weather, "layout/dialog_input_weather_0");
      PairMapHelper.putEntries(R.layout.dialog_json, tagToLayoutId, "layout/dialog_json_0", R.layout.dialog_login_privacy, "layout/dialog_login_privacy_0", R.layout.progress_text, "layout/dialog_make_id_photo_loading_0", R.layout.title_base3, "layout/dialog_measure_image_0");
      PairMapHelper.putEntries(R.layout.dialog_no_support_ar, tagToLayoutId, "layout/dialog_no_support_ar_0", R.layout.dialog_ocr, "layout/dialog_ocr_0", R.layout.dialog_ocr_first_guide, "layout/dialog_ocr_first_guide_0", R.layout.dialog_pdf_adjust_direction, "layout/dialog_pdf_adjust_direction_0");
      PairMapHelper.putEntries(R.layout.dialog_pdf_adjust_size, tagToLayoutId, "layout/dialog_pdf_adjust_size_0", R.layout.dialog_pdf_open_vip, "layout/dialog_pdf_open_vip_0", R.layout.dialog_pdf_settings, "layout/dialog_pdf_settings_0", R.layout.dialog_action, "layout/dialog_pdf_share_0");
      PairMapHelper.putEntries(R.layout.dialog_permission_open, tagToLayoutId, "layout/dialog_permission_set_0", R.layout.dialog_picker_grade, "layout/dialog_picker_grade_0", R.layout.dialog_picker_page_type, "layout/dialog_picker_page_type_0", R.layout.dialog_picker_subject, "layout/dialog_picker_subject_0");
      PairMapHelper.putEntries(R.layout.privacy_dialog, tagToLayoutId, "layout/dialog_protocol_0", R.layout.dialog_puzzle_type, "layout/dialog_puzzle_type_0", R.layout.dialog_remove_logo, "layout/dialog_remove_logo_0", R.layout.dialog_panel, "layout/dialog_retain_0");
      PairMapHelper.putEntries(R.layout.dialog_save_success, tagToLayoutId, "layout/dialog_save_success_0", R.layout.dialog_select_lang, "layout/dialog_select_lang_0", R.layout.dialog_set_pdf_pwd, "layout/dialog_set_pdf_pwd_0", R.layout.dialog_share_type, "layout/dialog_share_type_0");
      PairMapHelper.putEntries(R.layout.dialog_tran_select_lang, tagToLayoutId, "layout/dialog_tran_select_lang_0", R.layout.dialog_trial, "layout/dialog_trial_0", R.layout.date_picker, "layout/dialog_update_date_0", R.layout.time_picker, "layout/dialog_update_time_0");
      PairMapHelper.putEntries(R.layout.dialog_upgrade_vip, tagToLayoutId, "layout/dialog_upgrade_vip_0", R.layout.dialog_video_tip, "layout/dialog_video_tip_0", R.layout.dialog_water_mark_setting, "layout/dialog_water_mark_setting_0", R.layout.al_remold_tab_pager, "layout/dialog_water_style_0");
      PairMapHelper.putEntries(R.layout.dialog_wheel, tagToLayoutId, "layout/dialog_wheel_0", R.layout.activity_shoot_tips, "layout/dilaog_camera_image_crop_0", R.layout.fragment_about_us, "layout/fragment_about_us_0", R.layout.fragment_add_image, "layout/fragment_add_image_0");
      PairMapHelper.putEntries(R.layout.fragment_add_scan_image, tagToLayoutId, "layout/fragment_add_scan_image_0", R.layout.protractor_layout, "layout/fragment_angel_measure_0", R.layout.fragment_ar_measure_length, "layout/fragment_ar_measure_length_0", R.layout.fragment_area_measure_preview, "layout/fragment_area_measure_preview_0");
      PairMapHelper.putEntries(R.layout.automeasure_fragment_height_switch, tagToLayoutId, "layout/fragment_auto_measure_0", R.layout.fragment_polygon, "layout/fragment_auto_measure_area_0", R.layout.fragment_auch_measure_height_1, "layout/fragment_auto_measure_tip_0", R.layout.fragment_box_to_chose, "layout/fragment_box_to_chose_0");
      PairMapHelper.putEntries(R.layout.fragment_cad_config, tagToLayoutId, "layout/fragment_cad_config_0", R.layout.fragment_camera_counter, "layout/fragment_camera_counter_0", R.layout.fragment_camera_setting, "layout/fragment_camera_setting_0", R.layout.fragment_cashier, "layout/fragment_cashier_0");
      PairMapHelper.putEntries(R.layout.fragment_cashier_blue_forever, tagToLayoutId, "layout/fragment_cashier_blue_forever_0", R.layout.fragment_cashier_new_user, "layout/fragment_cashier_new_user_0", R.layout.fragment_cashier_two_year, "layout/fragment_cashier_two_year_0", R.layout.fragment_lottie, "layout/fragment_check_ar_0");
      PairMapHelper.putEntries(R.layout.fragment_check_ocr_text, tagToLayoutId, "layout/fragment_check_ocr_text_0", R.layout.fragment_check_ocr_text_parent, "layout/fragment_check_ocr_text_parent_0", R.layout.fragment_check_text, "layout/fragment_check_text_0", R.layout.panel_rotation, "layout/fragment_classic_water_0");
      PairMapHelper.putEntries(R.layout.fragment_common_problems, tagToLayoutId, "layout/fragment_common_problems_0", R.layout.fragment_copy_and_move, "layout/fragment_copy_and_move_0", R.layout.fragment_create_qrcode, "layout/fragment_create_qrcode_0", R.layout.fragment_create_sign, "layout/fragment_create_sign_0");
      // The first pair uses the same integer literal that layoutIdToIndex uses for index 105.
      PairMapHelper.putEntries(2131493076, tagToLayoutId, "layout/fragment_crop_0", R.layout.fragment_crop_image, "layout/fragment_crop_image_0", R.layout.fragment_crop_inner_image, "layout/fragment_crop_inner_image_0", R.layout.fragment_crop_more, "layout/fragment_crop_more_0");
      PairMapHelper.putEntries(R.layout.fragment_crop_one, tagToLayoutId, "layout/fragment_crop_one_0", R.layout.fragment_crop_ticket, "layout/fragment_crop_ticket_0", R.layout.fragment_crop_tran, "layout/fragment_crop_tran_0", R.layout.fragment_custom_compass, "layout/fragment_custom_compass_0");
      PairMapHelper.putEntries(R.layout.decibel_meter_layout, tagToLayoutId, "layout/fragment_custom_decibel_0", R.layout.fragment_custom_filter, "layout/fragment_custom_filter_0", R.layout.fragment_custom_level, "layout/fragment_custom_level_0", R.layout.fragment_custom_spec, "layout/fragment_custom_spec_0");
      PairMapHelper.putEntries(R.layout.fragment_edit_ticket, tagToLayoutId, "layout/fragment_edit_ticket_0", R.layout.fragment_enlarged_photo_preview, "layout/fragment_enlarged_photo_preview_0", R.layout.fragment_enlarged_photo_set_scale, "layout/fragment_enlarged_photo_set_scale_0", R.layout.fragment_erase, "layout/fragment_erase_0");
      PairMapHelper.putEntries(R.layout.fragment_erase_child, tagToLayoutId, "layout/fragment_erase_child_0", R.layout.fragment_erase_page_guide, "layout/fragment_erase_page_guide_0", R.layout.fragment_erase_page_result, "layout/fragment_erase_page_result_0", R.layout.fragment_file_manager, "layout/fragment_file_manager_0");
      PairMapHelper.putEntries(R.layout.fragment_filter_image, tagToLayoutId, "layout/fragment_filter_image_0", R.layout.fragment_folder, "layout/fragment_folder_0", R.layout.fragment_home_file, "layout/fragment_home_file_0", R.layout.fragment_home_new, "layout/fragment_home_new_0");
      PairMapHelper.putEntries(R.layout.fragment_home_root, tagToLayoutId, "layout/fragment_home_root_0", R.layout.recycler_page, "layout/fragment_id_list_0", R.layout.fragment_id_photo_c, "layout/fragment_id_photo_c_0", R.layout.fragment_id_photo_preview_layout, "layout/fragment_id_photo_preview_0");
      PairMapHelper.putEntries(R.layout.fragment_image_convert, tagToLayoutId, "layout/fragment_image_convert_0", R.layout.fragment_image_convert_result, "layout/fragment_image_convert_result_0", R.layout.fragment_image_count_mask, "layout/fragment_image_count_mask_0", R.layout.fragment_scan_count_models, "layout/fragment_image_count_models_0");
      PairMapHelper.putEntries(R.layout.fragment_image_count_preview, tagToLayoutId, "layout/fragment_image_count_preview_0", R.layout.fragment_image_water_classic, "layout/fragment_image_water_classic_0", R.layout.fragment_img_crop, "layout/fragment_img_crop_0", R.layout.fragment_inner_crop_one, "layout/fragment_inner_crop_one_0");
      PairMapHelper.putEntries(R.layout.fragment_inner_pages_content, tagToLayoutId, "layout/fragment_inner_pages_content_0", R.layout.fragment_inner_pages_image, "layout/fragment_inner_pages_image_0", R.layout.fragment_item_scan_pdf, "layout/fragment_item_scan_pdf_0", R.layout.ui_comm_list_header, "layout/fragment_location_history_0");
      PairMapHelper.putEntries(R.layout.home_main, tagToLayoutId, "layout/fragment_main_0", R.layout.fragment_main_function, "layout/fragment_main_function_0", R.layout.fragment_make_id_photo, "layout/fragment_make_id_photo_0", R.layout.fragment_manager_move_file_to_folder, "layout/fragment_manager_move_file_to_folder_0");
      PairMapHelper.putEntries(R.layout.fragment_manager_record, tagToLayoutId, "layout/fragment_manager_record_0", R.layout.fragment_manager_tools, "layout/fragment_manager_tools_0", R.layout.fragment_menu, "layout/fragment_menu_0", R.layout.fragment_merge_pdf, "layout/fragment_merge_pdf_0");
      PairMapHelper.putEntries(R.layout.fragment_multiple_full_image_preview, tagToLayoutId, "layout/fragment_multiple_full_image_preview_0", R.layout.fragment_multiple_image_ocr, "layout/fragment_multiple_image_ocr_0", R.layout.fragment_multiple_image_preview, "layout/fragment_multiple_image_preview_0", R.layout.fragment_number_ocr, "layout/fragment_number_ocr_0");
      PairMapHelper.putEntries(R.layout.fragment_ocr_result, tagToLayoutId, "layout/fragment_ocr_result_0", R.layout.fragment_ocr_test, "layout/fragment_ocr_test_0", R.layout.fragment_ofd_preview, "layout/fragment_ofd_preview_0", R.layout.fragment_office_preview, "layout/fragment_office_preview_0");
      PairMapHelper.putEntries(R.layout.fragment_order_cashier, tagToLayoutId, "layout/fragment_order_cashier_0", R.layout.fragment_pages, "layout/fragment_pages_0", R.layout.fragment_pdf2html_preview, "layout/fragment_pdf2html_preview_0", R.layout.fragment_pdf2image_preview, "layout/fragment_pdf2image_preview_0");
      PairMapHelper.putEntries(R.layout.fragment_pdf_image_preview, tagToLayoutId, "layout/fragment_pdf_image_preview_0", R.layout.fragment_pdf_ocr, "layout/fragment_pdf_ocr_0", R.layout.fragment_pdf_preview, "layout/fragment_pdf_preview_0", R.layout.fragment_pdf_transform_result, "layout/fragment_pdf_transform_result_0");
      PairMapHelper.putEntries(R.layout.fragment_pdf_transform_result_decryption, tagToLayoutId, "layout/fragment_pdf_transform_result_decryption_0", R.layout.fragment_perm_setting, "layout/fragment_perm_setting_0", R.layout.fragment_phone_login, "layout/fragment_phone_login_0", R.layout.fragment_picture_processing_home, "layout/fragment_picture_processing_home_0");
      PairMapHelper.putEntries(R.layout.fragment_picture_repair_result_preview, tagToLayoutId, "layout/fragment_picture_repair_result_preview_0", R.layout.tab_mine, "layout/fragment_profile_0", R.layout.fragment_rcticket_3000, "layout/fragment_rcticket_3000_0", R.layout.fragment_recyclerview, "layout/fragment_recyclerview_0");
      PairMapHelper.putEntries(R.layout.fragment_remake_camera, tagToLayoutId, "layout/fragment_remake_camera_0", R.layout.rule_measure_layout, "layout/fragment_rule_measure_0", R.layout.fragment_scan_pdf, "layout/fragment_scan_pdf_0", R.layout.fragment_search, "layout/fragment_search_0");
      PairMapHelper.putEntries(R.layout.fragment_search_pdf, tagToLayoutId, "layout/fragment_search_pdf_0", R.layout.layout_search_bar2, "layout/fragment_search_spec_0", R.layout.fragment_set_sign, "layout/fragment_set_sign_0", R.layout.fragment_setting, "layout/fragment_setting_0");
      PairMapHelper.putEntries(R.layout.fragment_single_image_convert, tagToLayoutId, "layout/fragment_single_image_convert_0", R.layout.fragment_single_image_resize, "layout/fragment_single_image_resize_0", R.layout.fragment_spec_info, "layout/fragment_spec_info_0", R.layout.fragment_specs, "layout/fragment_specs_0");
      // The last pair uses the same integer literal that layoutIdToIndex uses for index 192.
      PairMapHelper.putEntries(R.layout.fragment_split_pdf, tagToLayoutId, "layout/fragment_split_pdf_0", R.layout.fragment_text_translate, "layout/fragment_text_translate_0", R.layout.fragment_ticket, "layout/fragment_ticket_0", 2131493168, "layout/fragment_ticket_540_0");
      PairMapHelper.putEntries(R.layout.fragment_tool_or_recommend_app, tagToLayoutId, "layout/fragment_tool_or_recommend_app_0", R.layout.fragment_tools, "layout/fragment_tools_0", R.layout.edittext_list, "layout/fragment_tools_search_0", R.layout.fragment_transformer, "layout/fragment_transformer_0");
      PairMapHelper.putEntries(R.layout.fragment_translate_collect, tagToLayoutId, "layout/fragment_translate_collect_0", R.layout.fragment_translation_result, "layout/fragment_translation_result_0", R.layout.fragment_tutorial, "layout/fragment_tutorial_0", R.layout.fragment_updaoad_document2, "layout/fragment_updaoad_document2_0");
      PairMapHelper.putEntries(R.layout.fragment_upload_documents_to_translate, tagToLayoutId, "layout/fragment_upload_documents_to_translate_0", R.layout.fragment_v550_puzzle, "layout/fragment_v550_puzzle_0", R.layout.brand_item, "layout/fragment_water_brand_0", R.layout.fragment_water_brand_edit, "layout/fragment_water_brand_edit_0");
      PairMapHelper.putEntries(R.layout.fragment_water_camera, tagToLayoutId, "layout/fragment_water_camera_0", R.layout.fragment_human_water, "layout/fragment_water_human_0", R.layout.fragment_water_loaction, "layout/fragment_water_loaction_0", R.layout.fragment_water_meeting, "layout/fragment_water_meeting_0");
      PairMapHelper.putEntries(R.layout.fragment_water_result, tagToLayoutId, "layout/fragment_water_result_0", R.layout.binding_rotation_touch_4, "layout/fragment_weather_water_0", R.layout.fragment_wechat_login, "layout/fragment_wechat_login_0", R.layout.free_demo_layout, "layout/free_demo_layout_0");
      PairMapHelper.putEntries(R.layout.item_add_id, tagToLayoutId, "layout/item_add_id_0", R.layout.item_actionsheet, "layout/item_faq_0", R.layout.item_file_manager, "layout/item_file_manager_0", R.layout.card_item_4, "layout/item_id_0");
      PairMapHelper.putEntries(R.layout.item_nowords_ocr_preview, tagToLayoutId, "layout/item_nowords_ocr_preview_0", R.layout.item_pdf_size, "layout/item_pdf_size_0", R.layout.item_pic_ocr_preview, "layout/item_pic_ocr_preview_0", R.layout.single_text_5, "layout/item_record_type_0");
      PairMapHelper.putEntries(R.layout.item_select_lang, tagToLayoutId, "layout/item_select_lang_0", R.layout.item_words_ocr_preview, "layout/item_words_ocr_preview_0", R.layout.layout_audio_player, "layout/layout_audio_player_0", R.layout.layout_format_video, "layout/layout_format_video_0");
      PairMapHelper.putEntries(R.layout.layout_id_photo_mask_vm, tagToLayoutId, "layout/layout_id_photo_mask_vm_0", R.layout.layout_no_control_video, "layout/layout_no_control_video_0", R.layout.layout_title, "layout/layout_title_0", R.layout.ocr_vm_page, "layout/ocr_vm_page_0");
      PairMapHelper.putEntries(R.layout.pdf_dialog_compress, tagToLayoutId, "layout/pdf_dialog_compress_0", R.layout.pdf_dialog_water_mark_setting, "layout/pdf_dialog_water_mark_setting_0", R.layout.pop_camara_delay, "layout/pop_camara_delay_0", R.layout.pop_camara_filter, "layout/pop_camara_filter_0");
      PairMapHelper.putEntries(R.layout.pop_camara_light, tagToLayoutId, "layout/pop_camara_light_0", R.layout.view_filter_setting, "layout/pop_camara_size_list_0", R.layout.pop_camera_light, "layout/pop_camera_light_0", R.layout.pop_check_ocr_text, "layout/pop_check_ocr_text_0");
      PairMapHelper.putEntries(R.layout.pop_corrected, tagToLayoutId, "layout/pop_corrected_0", R.layout.pop_correcting, "layout/pop_correcting_0", R.layout.pop_crop_page_guide, "layout/pop_crop_page_guide_0", R.layout.pop_error_correction, "layout/pop_error_correction_0");
      PairMapHelper.putEntries(R.layout.pop_folder_menu, tagToLayoutId, "layout/pop_folder_menu_0", R.layout.pop_id_more, "layout/pop_id_more_0", R.layout.pop_image_drag_guide, "layout/pop_image_drag_guide_0", R.layout.pop_next_page, "layout/pop_next_page_0");
      PairMapHelper.putEntries(R.layout.pop_ocr_sacn_loading, tagToLayoutId, "layout/pop_ocr_sacn_loading_0", R.layout.pop_privacty_check_tip, "layout/pop_privacty_check_tip_0", R.layout.pop_record_ocr_type, "layout/pop_record_ocr_type_0", R.layout.pop_select_unit, "layout/pop_select_unit_0");
      // The third pair uses the same integer literal that layoutIdToIndex uses for index 251.
      PairMapHelper.putEntries(R.layout.pop_sign_color, tagToLayoutId, "layout/pop_sign_color_0", R.layout.pop_sign_stroke, "layout/pop_sign_stroke_0", 2131493324, "layout/pop_take_photo_tip_0", R.layout.pop_tips_can_scroll, "layout/pop_tips_can_scroll_0");
      PairMapHelper.putEntries(R.layout.pop_tips_fbl, tagToLayoutId, "layout/pop_tips_fbl_0", R.layout.test_fragment_filter, "layout/test_fragment_filter_0", R.layout.test_image, "layout/test_image_0", R.layout.txt_share_pop, "layout/txt_share_pop_0");
      PairMapHelper.putEntries(R.layout.vh_folder_record_empty, tagToLayoutId, "layout/vh_folder_record_empty_0", R.layout.vh_item_empty_folder, "layout/vh_item_empty_folder_0", R.layout.text_item, "layout/vh_manager_empty_0", R.layout.vh_pages_empty, "layout/vh_pages_empty_0");
      PairMapHelper.putEntries(R.layout.vh_pages_error, tagToLayoutId, "layout/vh_pages_error_0", R.layout.vh_record_empty, "layout/vh_record_empty_0", R.layout.search_activity, "layout/vh_record_empty_4400_0", R.layout.content_view_1, "layout/vh_record_empty_small_0");
      PairMapHelper.putEntries(R.layout.vh_sort_folder_empty, tagToLayoutId, "layout/vh_sort_folder_empty_0", R.layout.view_excel_toggle_button, "layout/view_excel_toggle_button_0", R.layout.view_expland_menu, "layout/view_expland_menu_0", R.layout.view_ocr_scan, "layout/view_ocr_scan_0");
      PairMapHelper.putEntries(R.layout.view_ocr_toogle_button, tagToLayoutId, "layout/view_ocr_toogle_button_0", R.layout.view_scan, "layout/view_scan_0", R.layout.vm_a4_image, "layout/vm_a4_image_0", R.layout.vm_brand_item_image, "layout/vm_brand_item_image_0");
      PairMapHelper.putEntries(R.layout.vm_brand_item_normal, tagToLayoutId, "layout/vm_brand_item_normal_0", R.layout.vm_cad_version, "layout/vm_cad_version_0", R.layout.vm_convert, "layout/vm_convert_0", R.layout.vm_edit_ticket_extra_info, "layout/vm_edit_ticket_extra_info_0");
      PairMapHelper.putEntries(R.layout.rc_item_ticket_child, tagToLayoutId, "layout/vm_edit_ticket_info_0", R.layout.vm_empty_card_ticket, "layout/vm_empty_card_ticket_0", R.layout.vm_erase_result, "layout/vm_erase_result_0", R.layout.vm_history_location, "layout/vm_history_location_0");
      PairMapHelper.putEntries(R.layout.vm_home_func, tagToLayoutId, "layout/vm_home_func_0", R.layout.item_home_menu_3, "layout/vm_home_item_1_0", R.layout.item_home_menu_4, "layout/vm_home_item_2_0", R.layout.card_item_layout2, "layout/vm_home_record_0");
      PairMapHelper.putEntries(R.layout.content_view_9, tagToLayoutId, "layout/vm_home_record_content_0", R.layout.profile_card_layout, "layout/vm_home_record_folder_0", R.layout.content_view_3, "layout/vm_home_record_folder_content_0", R.layout.card_item_layout3, "layout/vm_home_record_folder_grid_0");
      PairMapHelper.putEntries(R.layout.vm_home_record_grid, tagToLayoutId, "layout/vm_home_record_grid_0", R.layout.vm_home_tools_banner, "layout/vm_home_tools_banner_0", R.layout.menu_tools, "layout/vm_home_tools_group_1_0", R.layout.vm_home_tools_group_2, "layout/vm_home_tools_group_2_0");
      PairMapHelper.putEntries(R.layout.layout_fragment_record_count, tagToLayoutId, "layout/vm_home_tools_group_title_0", R.layout.home_menu_item, "layout/vm_home_tools_item_1_0", R.layout.content_view_7, "layout/vm_home_tools_normal_0", R.layout.fragmentpage_item_layout, "layout/vm_home_tools_recommend_app_0");
      PairMapHelper.putEntries(R.layout.vm_home_tools_title, tagToLayoutId, "layout/vm_home_tools_title_0", R.layout.vm_id_photo_bg, "layout/vm_id_photo_bg_0", R.layout.vm_image_compress, "layout/vm_image_compress_0", R.layout.vm_image_count_model, "layout/vm_image_count_model_0");
      PairMapHelper.putEntries(R.layout.vm_item_camera_filter, tagToLayoutId, "layout/vm_item_camera_filter_0", R.layout.vm_item_camera_size, "layout/vm_item_camera_size_0", R.layout.image_text, "layout/vm_item_file_sort_0", R.layout.vm_item_filter, "layout/vm_item_filter_0");
      PairMapHelper.putEntries(R.layout.layout_dialog, tagToLayoutId, "layout/vm_item_filter_setting_0", R.layout.al_remold_rv_weather, "layout/vm_item_weather_0", R.layout.span_text2, "layout/vm_json_content_0", R.layout.vm_manager_tools, "layout/vm_manager_tools_0");
      PairMapHelper.putEntries(R.layout.vm_manager_tools_common, tagToLayoutId, "layout/vm_manager_tools_common_0", R.layout.vm_merge_pdf, "layout/vm_merge_pdf_0", R.layout.icon_text, "layout/vm_mine_other_0", R.layout.vm_multiple_image, "layout/vm_multiple_image_0");
      PairMapHelper.putEntries(R.layout.vm_package, tagToLayoutId, "layout/vm_package_0", R.layout.vm_pages_content, "layout/vm_pages_content_0", R.layout.vm_pdf2image_preview, "layout/vm_pdf2image_preview_0", R.layout.vm_pdf_bottom_menu, "layout/vm_pdf_bottom_menu_0");
      PairMapHelper.putEntries(R.layout.vm_pdf_image, tagToLayoutId, "layout/vm_pdf_image_0", R.layout.content_view_0, "layout/vm_record_content_cover_0", R.layout.vm_scale, "layout/vm_scale_0", R.layout.image_text_view, "layout/vm_search_func_0");
      PairMapHelper.putEntries(R.layout.vm_set_sign, tagToLayoutId, "layout/vm_set_sign_0", R.layout.vm_sign, "layout/vm_sign_0", R.layout.vm_sign_foot, "layout/vm_sign_foot_0", R.layout.space_item, "layout/vm_space_0");
      PairMapHelper.putEntries(R.layout.vm_spec_item, tagToLayoutId, "layout/vm_spec_item_0", R.layout.vm_ticket, "layout/vm_ticket_0", R.layout.vm_ticket_card, "layout/vm_ticket_card_0", R.layout.text_view, "layout/vm_ticket_content_0");
      PairMapHelper.putEntries(R.layout.rc_item_ticket_sign, tagToLayoutId, "layout/vm_ticket_grid_0", R.layout.vm_ticket_item_info, "layout/vm_ticket_item_info_0", R.layout.vm_tools_menu, "layout/vm_tools_menu_0", R.layout.vm_translate_collect, "layout/vm_translate_collect_0");
      // From here on entries are added one at a time with the tag as key and the layout id as
      // value, the form getLayoutId reads. A repeated tag would replace the earlier id.
      tagToLayoutId.put("layout/vm_user_buy_vip_0", R.layout.vm_user_buy_vip);
      // The tag and the file differ here: "layout/vm_water_style_0" resolves to
      // R.layout.al_remold_rv_parent.
      tagToLayoutId.put("layout/vm_water_style_0", R.layout.al_remold_rv_parent);
      tagToLayoutId.put("layout/vm_water_style_item_0", R.layout.al_remold_rv_style);
      // This and the next four puts cover indices 336 to 340, whose cases all live in
      // bindVmLayouts.
      tagToLayoutId.put("layout/fragment_home_files_0", R.layout.fragment_home_files);
      tagToLayoutId.put("layout/fragment_home_tools_0", R.layout.fragment_home_tools);
      tagToLayoutId.put("layout/view_intro_edit_text7_0", R.layout.view_intro_edit_text7);
      tagToLayoutId.put("layout/recycler_list_4_model6_0", R.layout.recycler_list_4_model6);
      // The final entry; fragment_spec_tab's layout id is what getLayoutId returns for this tag,
      // even though its binding class is shared with index 339.
      tagToLayoutId.put("layout/fragment_spec_tab_0", R.layout.fragment_spec_tab);
    }
  }
}
