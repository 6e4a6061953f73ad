"""P8 PDF: placeholder images for the drawables and mipmaps the part's files (build/lists/pdf.txt) name that neither
src/main/res nor a served AAR has (one solid colour, as build/res_gen/gen_values.py makes them for the core).
Run from the project root."""
import re, os, glob, sys
sys.argv = [sys.argv[0]]
src = open('build/res_gen/gen_values.py').read()
import struct, zlib, hashlib
exec(re.search(r'^PAL\s*=.*$', src, re.M).group(0))
exec('def colour' + src.split('def colour', 1)[1].split('def png')[0])
exec('def png' + src.split('def png', 1)[1].split('\nos.makedirs')[0])
RES = 'src/main/res/'
files = set()
for line in open('build/lists/pdf.txt'):
    line = line.split('#')[0].strip()
    if line: files.update(p for p in glob.glob(line) if os.path.isfile(p))
have = {t: set() for t in ('drawable', 'mipmap')}
for t in have:
    for d in glob.glob(RES + t + '*/*') + glob.glob('build/aars/target/aar-res/*/' + t + '*/*'):
        have[t].add(os.path.basename(d).split('.')[0])
    for v in glob.glob(RES + 'values/*.xml'):
        have[t].update(re.findall(r'type="%s" name="(\w+)"' % t, open(v).read()))
made = []
for f in sorted(files):
    for t, n in re.findall(r'R\.(drawable|mipmap)\.(\w+)', open(f).read()):
        if n in have[t]: continue
        have[t].add(n); made.append('%s/%s' % (t, n))
        if t == 'drawable': open(RES + 'drawable/%s.xml' % n, 'w').write(shape(n))
        else: open(RES + 'mipmap/%s.png' % n, 'wb').write(png(n))
print(len(made), 'placeholders:', ' '.join(made))
