#!/usr/bin/env python3
"""Makes the app's resources with Debian's aapt: the resource apk that Robolectric loads, R.txt, and the R classes
of the app, of each AAR (from its own R.txt, with the app's final ids) and of each project package that the code
reads R from (build/r_packages.txt: all the app's symbols, as these packages also read ids that a library declares
too, e.g. dataBinding). Works on copies of the AARs' res/, mended where aapt 10
rejects newer forms. Usage: resources.py <project root> <aar-res dir> <out dir>"""
import os, re, shutil, subprocess, sys

root, aar_res, out = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
work = os.path.join(out, 'res-work')
gen = os.path.join(out, 'generated-sources', 'r')
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(work)
os.makedirs(gen)


def fix_values(text, declared_ids):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1" />', text)
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', text)
    # format on android: attrs inside declare-styleable
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    return text


MACRO = re.compile(r'<macro name="([^"]*)">([^<]*)</macro>')


def copy_res(src, dst, rtxt):
    macros = {}
    for dp, _, fs in os.walk(src):
        for f in fs:
            if f.endswith('.xml') and 'values' in dp:
                for m in MACRO.finditer(open(os.path.join(dp, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
    ids = set()
    if rtxt and os.path.exists(rtxt):
        for line in open(rtxt):
            p = line.split()
            if len(p) >= 3 and p[1] == 'id':
                ids.add(p[2])
    for dp, _, fs in os.walk(src):
        rel = os.path.relpath(dp, src)
        for f in fs:
            s, d = os.path.join(dp, f), os.path.join(dst, rel, f)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if f.endswith('.xml'):
                t = open(s, encoding='utf-8').read()
                for k, v in macros.items():
                    t = t.replace('@macro/' + k, v)
                if rel.startswith('values'):
                    t = fix_values(t, ids)
                open(d, 'w', encoding='utf-8').write(t)
            else:
                shutil.copy(s, d)
    if ids:
        # ids an AAR refers to before it declares them
        vd = os.path.join(dst, 'values')
        os.makedirs(vd, exist_ok=True)
        with open(os.path.join(vd, 'zz_ids.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join('<item type="id" name="%s" />\n' % i for i in sorted(ids)) + '</resources>\n')


libs = []
for name in sorted(os.listdir(aar_res)):
    d = os.path.join(aar_res, name)
    pkg = open(os.path.join(d, 'package')).read().strip()
    rtxt = os.path.join(d, 'R.txt')
    res = os.path.join(d, 'res')
    wres = os.path.join(work, name)
    if os.path.isdir(res):
        copy_res(res, wres, rtxt)
    libs.append((pkg, rtxt if os.path.exists(rtxt) else None, wres if os.path.isdir(res) else None))

# android resources newer than framework-res.apk (API 29): a small package 'android' pinned to android-all's ids
compat = os.path.join(work, 'android-compat')
os.makedirs(os.path.join(compat, 'res', 'values'))
VALUE = {'attr': '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction" />',
         'color': '<color name="%s">#ff000000</color>', 'string': '<string name="%s">x</string>',
         'id': '<item type="id" name="%s" />', 'bool': '<bool name="%s">false</bool>',
         'dimen': '<dimen name="%s">0dp</dimen>', 'drawable': '<drawable name="%s">#00000000</drawable>'}
defs, pubs = [], []
for line in open(os.path.join(root, 'build', 'android_compat.txt')):
    if line.startswith('#'):
        continue
    t, n, i = line.split()
    defs.append(VALUE[t] % n)
    pubs.append('<public type="%s" name="%s" id="%s" />' % (t, n, i))
with open(os.path.join(compat, 'res', 'values', 'values.xml'), 'w') as f:
    f.write('<resources>\n' + '\n'.join(defs + pubs) + '\n</resources>\n')
with open(os.path.join(compat, 'AndroidManifest.xml'), 'w') as f:
    f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />\n')
compat_apk = os.path.join(compat, 'android-compat.apk')
r = subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(compat, 'AndroidManifest.xml'), '-S',
                    os.path.join(compat, 'res'), '-I', FRAMEWORK, '-F', compat_apk], capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

symbols = os.path.join(out, 'symbols')
os.makedirs(symbols, exist_ok=True)
apk = os.path.join(out, 'resources.ap_')
assets = os.path.join(root, 'src', 'main', 'assets')
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
       '-S', os.path.join(root, 'src', 'main', 'res')]
# ids pinned with <public> must also be declared as id items (aapt 1); declare those that only layouts give
app_values = os.path.join(root, 'src', 'main', 'res', 'values')
pinned, declared = set(), set()
for f in os.listdir(app_values):
    t = open(os.path.join(app_values, f), encoding='utf-8').read()
    pinned.update(re.findall(r'<public\s+type="id"\s+name="([^"]+)"', t))
    declared.update(re.findall(r'<item\s+(?:type="id"\s+name|name="[^"]+"\s+type)="([^"]+)"', t))
    declared.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', t))
extra = os.path.join(work, 'app-extra')
os.makedirs(os.path.join(extra, 'values'))
with open(os.path.join(extra, 'values', 'pinned_ids.xml'), 'w') as f:
    f.write('<resources>\n' + ''.join('<item type="id" name="%s" />\n' % i for i in sorted(pinned - declared)) + '</resources>\n')
cmd += ['-S', extra]
for _, _, wres in libs:
    if wres:
        cmd += ['-S', wres]
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-I', FRAMEWORK, '-I', compat_apk, '-m', '-J', symbols, '--output-text-symbols', symbols, '-F', apk]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

final = {}
styleables = {}
for line in open(os.path.join(symbols, 'R.txt')):
    p = line.split(None, 3)
    if p[0] == 'int[]':
        styleables[p[2]] = p[3].strip()
    else:
        final[(p[1], p[2])] = p[3].strip()


def write_r(pkg, wanted, constant=True):
    types = {}
    for t, n in wanted:
        types.setdefault(t, []).append(n)
    fin = 'final ' if constant else ''
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for t in sorted(types):
        lines.append('  public static final class %s {' % t)
        for n in sorted(set(types[t])):
            if t == 'styleable' and n in styleables:
                lines.append('    public static %sint[] %s = %s;' % (fin, n, styleables[n]))
            elif (t, n) in final:
                lines.append('    public static %sint %s = %s;' % (fin, n, final[(t, n)]))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def all_symbols():
    return list(final) + [('styleable', n) for n in styleables]


lib_syms = set()
done = set()
for pkg, rtxt, _ in libs:
    if not rtxt or pkg in done:
        continue
    done.add(pkg)
    wanted = []
    for line in open(rtxt):
        p = line.split(None, 3)
        if len(p) >= 3:
            wanted.append((p[1], p[2]))
    lib_syms.update(wanted)
    write_r(pkg, wanted)
write_r('com.zaltevio.recognize', all_symbols())
pk = os.path.join(root, 'build', 'r_packages.txt')
if os.path.exists(pk):
    for line in open(pk):
        line = line.split('#')[0].strip()
        if line and line not in done and line != 'com.zaltevio.recognize':
            write_r(line, all_symbols())

test_res = os.path.join(out, 'generated-test-resources', 'com', 'android', 'tools')
os.makedirs(test_res, exist_ok=True)
with open(os.path.join(test_res, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.abspath(os.path.join(root, 'src', 'main', 'AndroidManifest.xml')))
    f.write('android_resource_apk=%s\n' % os.path.abspath(apk))
    f.write('android_custom_package=com.zaltevio.recognize\n')
