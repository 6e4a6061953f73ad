"""PIC part: layouts of the binding impls its screens inflate, read off each impl by build/res_gen/gen_layouts.py's
reader (views, ids, binding_N tags), and values/pic_ids.xml + the id lines of values/pic_public.xml for the numeric ids
that no other values file declares. Run from the project root; not part of the build."""
import re, os, sys, glob
src = open('build/res_gen/gen_layouts.py').read().split('# choose file names')[0]
# the reader alone: the lines that read the core's work files are skipped
exec('\n'.join(l for l in src.splitlines() if not l.startswith(('core=', 'd=', 'coderefs=', 'numlayouts=', 'want='))))
LAYOUTS = ['fragment_crop_more']          # mapper names; aliases for the code's own names are in values/pic_layouts.xml
declared = set()
for f in glob.glob(RES + 'values/*.xml'):
    if os.path.basename(f) in ('pic_ids.xml', 'pic_public.xml'):
        continue
    declared |= set(re.findall(r'name="(id_[0-9a-f]{8})"', open(f).read()))
for m in LAYOUTS:
    x = write(m, m, rows[m]['layout_id'])
    open(RES + 'layout/%s.xml' % m, 'w').write(x)
ids = sorted(n for n in numids if 'id_%08x' % n not in declared)
open(RES + 'values/pic_ids.xml', 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Numeric view ids of the PIC layouts that no other values file declares. -->\n<resources>\n'
    + ''.join('    <item type="id" name="id_%08x" />\n' % n for n in ids) + '</resources>\n')
pub = RES + 'values/pic_public.xml'
keep = [l for l in open(pub).read().splitlines() if 'type="id"' not in l and '</resources>' not in l]
pins = ['    <public type="layout" name="%s" id="%s" />' % (m, rows[m]['layout_id']) for m in LAYOUTS if rows[m]['layout_id'] not in open(pub).read()]
open(pub, 'w').write('\n'.join(keep + pins + ['    <public type="id" name="id_%08x" id="0x%08x" />' % (n, n) for n in ids] + ['</resources>']) + '\n')
print(len(LAYOUTS), 'layouts;', len(ids), 'ids')
