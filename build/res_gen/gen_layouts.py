import sys
sys.path.insert(0,'build/res_gen')
from layout_xml import wanted, choose, make
# code name used in the core -> mapper layout
CODE = {
 'activity_banner':'dialog_auto_measure_help','activity_scan_tips':'dialog_ar_measure_help','activity_shoot_tips':'dilaog_camera_image_crop',
 'al_remold_rv_parent':'vm_water_style','al_remold_rv_style':'vm_water_style_item','al_remold_rv_weather':'vm_item_weather',
 'al_remold_tab_pager':'dialog_water_style','card_item_layout2':'vm_home_record','card_item_layout3':'vm_home_record_folder_grid',
 'content_view_0':'vm_record_content_cover','content_view_3':'vm_home_record_folder_content','content_view_7':'vm_home_tools_normal',
 'dialog_action':'dialog_pdf_share','dialog_action2':'dialog_pdf_share','dialog_action_bar':'dialog_import_success',
 'dialog_clear_confirm':'dialog_common','dialog_confirm2':'dialog_check_ocr_text','dialog_hint':'dialog_camera_auto_help',
 'dialog_permission_open':'dialog_permission_set','dialog_progress':'dialog_good_comments','edit_buttons':'dialog_edit_word',
 'edittext_list':'fragment_tools_search','fragmentpage_item_layout':'vm_home_tools_recommend_app','gd_select':'dialog_edit_water_mark_text',
 'home_main':'fragment_main','home_menu_item':'vm_home_tools_item_1','icon_text':'vm_mine_other','image_text':'vm_item_file_sort',
 'image_text_view':'vm_search_func','item_actionsheet':'item_faq','item_home_menu_3':'vm_home_item_1','item_home_menu_4':'vm_home_item_2',
 'layout_dialog':'vm_item_filter_setting','layout_fragment_record_count':'vm_home_tools_group_title','layout_home_menu_2':'vm_home_tools_normal',
 'list_binding6':'dialog_file_sort','popup_create_folder_guide':'dialog_create_folder_guide','popup_create_new_folder':'dialog_create_folder',
 'privacy_dialog':'dialog_protocol','profile_card_layout':'vm_home_record_folder','rc_item_ticket_sign':'vm_ticket_grid',
 'search_activity':'vh_record_empty_4400','search_input':'dialog_create_folder','space_item':'vm_space','span_text2':'vm_json_content',
 'tab_mine':'fragment_profile','text_item':'vh_manager_empty','text_view':'vm_ticket_content','title_base3':'dialog_measure_image',
}
core=set(l.strip().replace('/','.').rsplit('.',1)[0] for l in open('build/res_gen/work/core_bind.txt'))
want,coderefs,numlayouts=wanted(CODE,'build/res_gen/work/scan.json',core)
files,aliases,pins=choose(want,CODE,coderefs,numlayouts)
HAND={'fragment_home_new','dialog_filter_tips','pop_privacty_check_tip'}  # laid out by hand (nested app bar), still holding the views the binding class reads
make(files,aliases,pins,'layouts_out.json',HAND)
