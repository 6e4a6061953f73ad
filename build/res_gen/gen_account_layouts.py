# The account part's layouts (gen_measure_layouts.py with the P10 code names): files under the mapper names, code names as aliases.
import re, sys, glob
sys.path.insert(0,'build/res_gen')
from layout_xml import RES, choose, make, numids
# code name used in the account part -> mapper layout
CODE = {
 'app_fragment_phone_login':'fragment_phone_login','home_fragment':'fragment_cashier','dialog_panel':'dialog_retain',
 'four_option':'fragment_perm_setting','fragment_recycler_title':'fragment_common_problems','fragment_setting_rc':'fragment_setting',
 'header_layout':'fragment_cashier_new_user','layout_cashier_blue_forever_vip':'fragment_cashier_blue_forever',
 'order_item':'fragment_cashier_two_year','panel_about_us':'fragment_about_us',
 'fragment_camera_setting':'fragment_camera_setting','fragment_wechat_login':'fragment_wechat_login',
 'better_fragment_web':'better_fragment_web',
}
# code names of layouts another part already wrote
EXTRA_ALIASES={'rc_fragment_cashier':'fragment_order_cashier','header_panel_normal':'vm_package'}
want=set(CODE.values())
files,aliases,pins=choose(want,CODE,coderefs=want)  # every file under its mapper name, the code names as aliases
make(files,aliases,pins,'account_layouts_out.json')

# aliases and pins (numbers not pinned elsewhere)
pinned=set(); pinned_names=set()
for f in glob.glob(RES+'values/*_public.xml'):
    if f.endswith('account_public.xml'): continue
    t=open(f).read()
    pinned|=set(x.lower() for x in re.findall(r'id="(0x[0-9a-fA-F]+)"',t)); pinned_names|=set(re.findall(r'name="(\w+)"',t))
out=['<?xml version="1.0" encoding="utf-8"?>','<!-- P10 ACCOUNT: the code\'s layout names for the mapper\'s layouts (build/res_gen/gen_account_layouts.py). -->','<resources>']
for a,f in sorted(list(aliases.items())+list(EXTRA_ALIASES.items())): out.append('    <item type="layout" name="%s">@layout/%s</item>'%(a,f))
out.append('</resources>')
open(RES+'values/account_layouts.xml','w').write('\n'.join(out)+'\n')
pub=['<?xml version="1.0" encoding="utf-8"?>','<!-- P10 ACCOUNT: the mapper\'s numbers for its layouts and the ids its binding classes write as numbers. -->','<resources>']
for f,n in sorted(pins.items()):
    if n.lower() in pinned or f in pinned_names: print('already pinned', f, n); continue
    pub.append('    <public type="layout" name="%s" id="%s" />'%(f,n))
for v in sorted(numids):
    h='0x%08x'%v; nm='id_%08x'%v
    if h in pinned or nm in pinned_names: continue
    pub.append('    <public type="id" name="%s" id="%s" />'%(nm,h))
pub.append('</resources>')
open(RES+'values/account_public.xml','w').write('\n'.join(pub)+'\n')
