# The measure part's layouts (gen_layouts.py with the P5 code names; reads work/measure_scan.json).
import sys
sys.path.insert(0,'build/res_gen')
from layout_xml import wanted, choose, make
# code name used in the core -> mapper layout
CODE = {
 'protractor_layout':'fragment_angel_measure','decibel_meter_layout':'fragment_custom_decibel','rule_measure_layout':'fragment_rule_measure',
 'fragment_lottie':'fragment_check_ar','fragment_polygon':'fragment_auto_measure_area','fragment_auch_measure_height_1':'fragment_auto_measure_tip',
 'automeasure_fragment_height_switch':'fragment_auto_measure',
 'compass_layout':'fragment_custom_compass','level_layout':'fragment_custom_level',
}
# views a screen shows that its binding does not name (the ruler screen is the ruler view alone)
EXTRA = {'fragment_rule_measure': ['<com.bravotra.mesurecore.view.RulerView android:layout_width="match_parent" android:layout_height="match_parent" />']}
want,coderefs,numlayouts=wanted(CODE,'build/res_gen/work/measure_scan.json')
files,aliases,pins=choose(want,CODE,coderefs,numlayouts)
HAND={'fragment_custom_compass','fragment_custom_level'}  # the core's  # laid out by hand (nested app bar), still holding the views the binding class reads
make(files,aliases,pins,'measure_layouts_out.json',HAND,extra=EXTRA)
