#!/usr/bin/env python3
"""Unpacks what build/aars copied to target/deps: each AAR's classes.jar and libs/*.jar, and each plain jar,
into target/classes (packed by the jar plugin into one jar for the app's class path); each AAR's res/,
R.txt and package name into target/aar-res/<artifact>/ for build/resources.py."""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
deps, classes, res = (os.path.join(target, d) for d in ('deps', 'classes', 'aar-res'))
os.makedirs(classes, exist_ok=True)
shutil.rmtree(res, ignore_errors=True)
os.makedirs(res)
SKIP = re.compile(r'^META-INF/(.*\.(SF|RSA|DSA|EC)|MANIFEST\.MF|versions/.*)$|module-info\.class$')


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or SKIP.search(n):
                continue
            out = os.path.join(classes, n)
            if n.startswith('META-INF/services/') and os.path.exists(out):
                with open(out, 'ab') as f:
                    f.write(b'\n' + z.read(n))
                continue
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


for name in sorted(os.listdir(deps)):
    path = os.path.join(deps, name)
    if name.endswith('.jar'):
        merge_jar(open(path, 'rb').read())
    elif name.endswith('.aar'):
        base = name[:-4]
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    merge_jar(z.read(n))
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            d = os.path.join(res, base)
            os.makedirs(d)
            with open(os.path.join(d, 'package'), 'w') as f:
                f.write(pkg)
            if 'R.txt' in names:
                with open(os.path.join(d, 'R.txt'), 'wb') as f:
                    f.write(z.read('R.txt'))
            for n in names:
                if (n.startswith('res/') or n.startswith('assets/')) and not n.endswith('/'):
                    out = os.path.join(d, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(z.read(n))
