# The camera tools' layouts (P12: gen_layouts.py with the P12 code names; reads work/camtools_scan.json;
# a layout file already in src/main/res/layout is left as it is).
import sys
sys.path.insert(0,'build/res_gen')
from layout_xml import wanted, choose, make
# code name used in the core -> mapper layout
CODE = {
 'binding_rotation_touch_4':'fragment_weather_water','brand_item':'fragment_water_brand','date_picker':'dialog_update_date',
 'fragment_id_photo_preview_layout':'fragment_id_photo_preview','fragment_scan_count_models':'fragment_image_count_models',
 'layout_search_bar2':'fragment_search_spec','panel_rotation':'fragment_classic_water','popup_count_image_share':'dialog_count_image_share',
 'recycler_page':'fragment_id_list','card_item_4':'item_id','time_picker':'dialog_update_time','two_line_text':'dialog_image_count_loading',
 'ui_comm_list_header':'fragment_location_history','fragment_human_water':'fragment_water_human',
}
want,coderefs,numlayouts=wanted(CODE,'build/res_gen/work/camtools_scan.json')
files,aliases,pins=choose(want,CODE,coderefs,numlayouts)
make(files,aliases,pins,'camtools_layouts_out.json',keep=True)
