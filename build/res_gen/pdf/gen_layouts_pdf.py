"""P8 PDF: a layout for each mapper layout whose binding class is in build/lists/pdf.txt (as
build/res_gen/bind/gen_layouts_bind.py does for P3, reusing gen_layouts.py's parse() and write()); then
values/pdf_ids.xml and values/pdf_public.xml pin the layout numbers and numeric view ids that no other
values/*_public.xml pins already. Run from the project root."""
import re, csv, os, sys, glob
src = open('build/res_gen/gen_layouts.py').read()
exec(src.split('# choose file names')[0].split("core=set(")[0])
exec('def parse' + src.split('def parse', 1)[1].split('# choose file names')[0])
RES = './src/main/res/'
listed = set()
for line in open('build/lists/pdf.txt'):
    line = line.split('#')[0].strip()
    if line and not line.startswith('!'):
        for p in glob.glob(line): listed.add(p.replace(J, '').replace('src/main/java/', '')[:-5].replace('/', '.'))
pub = ''.join(open(p).read() for p in glob.glob(RES + 'values/*_public.xml') if not p.endswith('pdf_public.xml'))
pinned_ids = set(int(x, 16) for x in re.findall(r'type="id" name="[^"]+" id="(0x[0-9a-f]+)"', pub))
pinned_layouts = dict((int(i, 16), n) for n, i in re.findall(r'type="layout" name="([^"]+)" id="(0x[0-9a-f]+)"', pub))
made, pins, skipped = [], {}, []
SKIP = set()
# PIC's binding whose layout only this part's ImageTypeDialog inflates (as dialog_top_wheel)
EXTRA = {'dialog_image_type'}
for m, r in sorted(rows.items()):
    if (r['binding_class'] not in listed and m not in EXTRA) or m in SKIP: continue
    if os.path.exists(RES + 'layout/%s.xml' % m) and not os.path.exists('build/res_gen/pdf/made/' + m):
        skipped.append(m); continue
    if r['layout_id'].startswith('0x7f0c') and int(r['layout_id'], 16) in pinned_layouts:
        skipped.append('%s (as %s)' % (m, pinned_layouts[int(r['layout_id'], 16)])); continue
    try:
        x = write(m, m, None)
    except ValueError as e:
        print('UNREAD', m, r['binding_class'], e); continue
    if x is None: print('NO CLASS', m, r['binding_class']); continue
    open(RES + 'layout/%s.xml' % m, 'w').write(x); made.append(m)
    os.makedirs('build/res_gen/pdf/made', exist_ok=True); open('build/res_gen/pdf/made/' + m, 'w').close()
    if r['layout_id'].startswith('0x7f0c'):
        pins[m] = r['layout_id']
ids = sorted(n for n in numids if n not in pinned_ids)
o = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- P8 PDF: the view ids its binding classes write as numbers (id_7f09xxxx, pinned in pdf_public.xml). -->', '<resources>']
o += ['    <item type="id" name="id_%08x" />' % n for n in ids]
o += ['</resources>', '']
open(RES + 'values/pdf_ids.xml', 'w').write('\n'.join(o))
o = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- P8 PDF: layouts keep the numbers the DataBinderMapperImpl knows; numeric view ids keep their values. -->', '<resources>']
o += ['    <public type="layout" name="%s" id="%s" />' % (m, n) for m, n in sorted(pins.items(), key=lambda x: x[1])]
o += ['    <public type="id" name="id_%08x" id="0x%08x" />' % (n, n) for n in ids]
o += ['</resources>', '']
open(RES + 'values/pdf_public.xml', 'w').write('\n'.join(o))
print(len(made), 'layouts;', len(pins), 'layout pins;', len(ids), 'new id pins; skipped (already written):', skipped)
