"""PIC part: layouts of the binding impls its screens inflate, read off each impl by build/res_gen/layout_xml.py's
reader (views, ids, binding_N tags), and values/pic_ids.xml + the id lines of values/pic_public.xml for the numeric ids
that no other values file declares. Run from the project root; not part of the build."""
import re, os, sys, glob
sys.path.insert(0, 'build/res_gen')
from layout_xml import RES, rows, write, numids
LAYOUTS = ['fragment_crop_more', 'fragment_crop_inner_image', 'fragment_crop_one', 'fragment_inner_crop_one', 'dialog_filter',
           'vm_item_filter', 'fragment_picture_repair_result_preview', 'view_expland_menu', 'dialog_share_type', 'vm_erase_result',
           'fragment_erase_page_result', 'fragment_erase', 'fragment_picture_processing_home', 'adapter_puzzle_item', 'fragment_box_to_chose',
           'fragment_enlarged_photo_set_scale', 'fragment_v550_puzzle', 'dialog_puzzle_type', 'vm_item_camera_filter', 'dialog_picker_grade', 'dialog_picker_subject',
           'fragment_crop_image', 'fragment_enlarged_photo_preview', 'pop_camara_filter', 'fragment_add_image', 'fragment_erase_page_guide', 'dialog_remove_logo']          # mapper names; aliases for the code's own names are in values/pic_layouts.xml
NAMED = {0x7f090574: 'mode_erase'}    # numeric ids that the code also names (R.id.<name>)
name_of = lambda n: NAMED.get(n, 'id_%08x' % n)
declared = set()
for f in glob.glob(RES + 'values/*.xml'):
    if os.path.basename(f) in ('pic_ids.xml', 'pic_public.xml'):
        continue
    declared |= set(re.findall(r'type="id" name="(\w+)"|<item name="(\w+)" type="id"', open(f).read()) and [a or b for a, b in re.findall(r'type="id" name="(\w+)"|<item name="(\w+)" type="id"', open(f).read())])
for m in LAYOUTS:
    x = write(m, m, rows[m]['layout_id'])
    if m == 'fragment_erase':    # the two mode buttons belong to the mode group (its checked id picks paint or erase)
        lines = x.splitlines()
        radios = [l for l in lines if '<RadioButton' in l]
        lines = [l for l in lines if '<RadioButton' not in l]
        g = next(i for i, l in enumerate(lines) if '<RadioGroup' in l)
        lines[g] = lines[g].replace(' />', '>')
        texts = {'id_7f090574': '擦除', 'id_7f09057e': '涂抹'}
        body = []
        for r in radios:
            for k, t in texts.items():
                if k in r:
                    r = r.replace('android:text=""', 'android:text="%s"' % t)
            body.append('  ' + r)
        lines[g + 1:g + 1] = body + ['  </RadioGroup>']
        x = '\n'.join(lines) + '\n'
    if m in ('fragment_picture_processing_home', 'fragment_enlarged_photo_set_scale', 'fragment_picture_repair_result_preview'):
        # the title bar is the included layout_title (the binding's SearchItemBinding), a child of the root
        x = '\n'.join(l for l in x.splitlines() if '<app.ui.binding.SearchItemBinding' not in l) + '\n'
        x = x.replace('_0">\n', '_0">\n  <include layout="@layout/layout_title" />\n', 1)
    if m == 'dialog_remove_logo':    # the offer's two choices: share as is (title), remove the logo (subtitle)
        x = x.replace('binding_2" android:layout_width="wrap_content" android:layout_height="wrap_content" android:text=""', 'binding_2" android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="直接分享"')
        x = x.replace('binding_3" android:layout_width="wrap_content" android:layout_height="wrap_content" android:text=""', 'binding_3" android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="一键去角标"')
    for n, nm in NAMED.items():
        x = x.replace('@+id/id_%08x"' % n, '@+id/%s"' % nm)
    open(RES + 'layout/%s.xml' % m, 'w').write(x)
ids = sorted(n for n in numids if name_of(n) not in declared)
open(RES + 'values/pic_ids.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Numeric view ids of the PIC layouts that no other values file declares. -->\n<resources>\n'
    + ''.join('    <item type="id" name="%s" />\n' % name_of(n) for n in ids) + '</resources>\n')
pub = RES + 'values/pic_public.xml'
keep = [l for l in open(pub).read().splitlines() if 'type="id"' not in l and '</resources>' not in l]
pins = ['    <public type="layout" name="%s" id="%s" />' % (m, rows[m]['layout_id']) for m in LAYOUTS if rows[m]['layout_id'] not in open(pub).read()]
open(pub, 'w').write('\n'.join(keep + pins + ['    <public type="id" name="%s" id="0x%08x" />' % (name_of(n), n) for n in ids] + ['</resources>']) + '\n')
print(len(LAYOUTS), 'layouts;', len(ids), 'ids')
