"""P3 BIND: a layout for each mapper layout whose binding class is in build/lists/bind.txt (views, ids, binding_N
tags, root tag and includes read off the binding class, as build/res_gen/gen_layouts.py does for the core), named as
the mapper names it; then values/bind_ids.xml and values/bind_public.xml pin the layout numbers and the numeric view
ids that values/core_public.xml does not pin already. Run from the project root."""
import re, csv, os, sys, glob
src = open('build/res_gen/gen_layouts.py').read()
# reuse the core generator's parse() and write() (and their helpers), not its run over the core's layouts
exec(src.split('# choose file names')[0].split("core=set(")[0])
exec('def parse' + src.split('def parse', 1)[1].split('# choose file names')[0])
RES = './src/main/res/'
listed = set()
for line in open('build/lists/bind.txt'):
    line = line.split('#')[0].strip()
    if line and not line.startswith('!'):
        for p in glob.glob(line): listed.add(p.replace(J, '').replace('src/main/java/', '')[:-5].replace('/', '.'))
extra = sys.argv[1:]  # more mapper layouts to write (the absent classes written for P3)
core_pub = open(RES + 'values/core_public.xml').read()
pinned_ids = set(int(x, 16) for x in re.findall(r'type="id" name="[^"]+" id="(0x[0-9a-f]+)"', core_pub))
pinned_layouts = dict((int(i, 16), n) for n, i in re.findall(r'type="layout" name="([^"]+)" id="(0x[0-9a-f]+)"', core_pub))
made, pins, skipped = [], {}, []
for m, r in sorted(rows.items()):
    if r['binding_class'] not in listed and m not in extra: continue
    if os.path.exists(RES + 'layout/%s.xml' % m) and not os.path.exists('build/res_gen/bind/made/' + m):
        skipped.append(m); continue   # written before (the core inflates it by name)
    if r['layout_id'].startswith('0x7f0c') and int(r['layout_id'], 16) in pinned_layouts:
        skipped.append('%s (as %s)' % (m, pinned_layouts[int(r['layout_id'], 16)])); continue  # written by the core under its code name
    x = write(m, m, None)
    if x is None: print('NO CLASS', m, r['binding_class']); continue
    open(RES + 'layout/%s.xml' % m, 'w').write(x); made.append(m)
    os.makedirs('build/res_gen/bind/made', exist_ok=True); open('build/res_gen/bind/made/' + m, 'w').close()
    if r['layout_id'].startswith('0x7f0c'):
        n = int(r['layout_id'], 16)
        pins[m] = r['layout_id']
ids = sorted(n for n in numids if n not in pinned_ids)
named = set()
for m in made:
    named |= set(re.findall(r'@\+id/(\w+)', open(RES + 'layout/%s.xml' % m).read()))
o = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- P3 BIND: the view ids its binding classes write as numbers (id_7f09xxxx, pinned in bind_public.xml). -->', '<resources>']
o += ['    <item type="id" name="id_%08x" />' % n for n in ids]
o += ['</resources>', '']
open(RES + 'values/bind_ids.xml', 'w').write('\n'.join(o))
o = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- P3 BIND: layouts keep the numbers the DataBinderMapperImpl knows; numeric view ids keep their values. -->', '<resources>']
o += ['    <public type="layout" name="%s" id="%s" />' % (m, n) for m, n in sorted(pins.items(), key=lambda x: x[1])]
o += ['    <public type="id" name="id_%08x" id="0x%08x" />' % (n, n) for n in ids]
o += ['</resources>', '']
open(RES + 'values/bind_public.xml', 'w').write('\n'.join(o))
print(len(made), 'layouts;', len(pins), 'layout pins;', len(ids), 'new id pins; skipped (already written):', skipped)
