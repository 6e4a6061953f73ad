"""P3 BIND: a layout for each mapper layout whose binding class is in build/lists/bind.txt (views, ids, binding_N
tags, root tag and includes read off the binding class, as build/res_gen/layout_xml.py does for gen_layouts.py), named as
the mapper names it; then values/bind_ids.xml and values/bind_public.xml pin the layout numbers and the numeric view
ids that another part's values/*_public.xml does not pin already. Run from the project root."""
import re, os, sys, glob
sys.path.insert(0, 'build/res_gen')
from layout_xml import RES, rows, write, numids, list_classes, pinned, write_values
sys.path.insert(0, 'build/res_gen/bind')
from gen_paired import PAIRS
listed = list_classes('build/lists/bind.txt', outs=True)  # files left out get their layouts too
extra = sys.argv[1:]  # more mapper layouts to write (the absent classes written for P3)
pinned_ids, pinned_layouts = pinned('bind_public.xml')
made, pins, skipped = [], {}, []
tagged = {}  # mapper layout -> layout files whose root carries its tag
for f in glob.glob(RES + 'layout/*.xml'):
    t = re.search(r'android:tag="layout/(\w+)_0"', open(f).read())
    if t: tagged.setdefault(t.group(1), []).append(os.path.basename(f)[:-4])
MADE = 'build/res_gen/bind/made.txt'  # the layouts this script wrote (others are someone else's)
written = set(open(MADE).read().split()) if os.path.exists(MADE) else set()
import subprocess
def git_changed(m):
    # a commit after the one that wrote it touched the layout (someone tuned it by hand)
    log = subprocess.run(['git', 'log', '--format=%s', '--', RES + 'layout/%s.xml' % m], capture_output=True, text=True).stdout.split('\n')
    return len([l for l in log if l and not l.startswith('BIND')]) > 0
for m, r in sorted(rows.items()):
    if r['binding_class'] not in listed and m not in extra: continue
    if m in PAIRS: skipped.append('%s (as %s)' % (m, PAIRS[m])); continue  # the core's layout, see gen_paired.py
    other = [f for f in tagged.get(m, []) if f != m and f not in written]
    if other and not (r['layout_id'].startswith('0x7f0c') and int(r['layout_id'], 16) in pinned_layouts):
        # another part wrote it under its code name with the mapper's tag but left the number free: pin it here
        if r['layout_id'].startswith('0x7f0c'): pins[other[0]] = r['layout_id']
        if m in written and os.path.exists(RES + 'layout/%s.xml' % m): os.remove(RES + 'layout/%s.xml' % m)
        written.discard(m); skipped.append('%s (as %s)' % (m, other[0])); continue
    if os.path.exists(RES + 'layout/%s.xml' % m) and m not in written:
        skipped.append(m); continue   # written before (the core inflates it by name)
    other_pin = r['layout_id'].startswith('0x7f0c') and int(r['layout_id'], 16) in pinned_layouts
    if other_pin and m not in written:
        skipped.append('%s (as %s)' % (m, pinned_layouts[int(r['layout_id'], 16)])); continue  # written by another part under its code name
    x = write(m, m, None)
    if x is None: print('NO CLASS', m, r['binding_class']); continue
    if r['layout_id'].startswith('0x7f0c') and not other_pin:  # (another part pins the number of a layout written here)
        pins[m] = r['layout_id']
    if git_changed(m):  # edited by hand since it was written here: keep it, with its ids
        numids.update(int(i, 16) for i in re.findall(r'@\+id/id_([0-9a-f]{8})', open(RES + 'layout/%s.xml' % m).read()))
        made.append(m); skipped.append(m + ' (edited)'); continue
    open(RES + 'layout/%s.xml' % m, 'w').write(x); made.append(m)
    written.add(m)
# layouts of the absent bindings (written by gen_absent.py and gen_plain.py's dialog_video_tip): their numbers too
for m in ('dialog_camera_hint', 'dialog_make_id_photo_loading', 'vh_record_empty_small', 'vm_edit_ticket_info', 'vm_home_tools_group_1',
          'vm_translate_collect', 'fragment_water_loaction', 'item_record_type', 'pop_camara_size_list', 'dialog_video_tip'):
    n = int(rows[m]['layout_id'], 16)
    if n not in pinned_layouts: pins[PAIRS.get(m, m)] = rows[m]['layout_id']  # (the core's name where gen_paired.py paired it)
ids = sorted(n for n in numids if n not in pinned_ids)
# declared as <item type="id"> by another part's values (a public id must be declared in values, not only by @+id)
declared = set()
for f in glob.glob(RES + 'values/*.xml'):
    if not os.path.basename(f).startswith('bind_'):
        declared |= set(int(x, 16) for x in re.findall(r'<item type="id" name="id_([0-9a-f]{8})"', open(f).read()))
items = sorted(n for n in numids if n not in declared)
named = set()
for m in made:
    named |= set(re.findall(r'@\+id/(\w+)', open(RES + 'layout/%s.xml' % m).read()))
write_values('bind', 'P3 BIND', pins, ids, items)
print(len(made), 'layouts;', len(pins), 'layout pins;', len(ids), 'new id pins; skipped (already written):', skipped)
open(MADE, 'w').write('\n'.join(sorted(written)) + '\n')
