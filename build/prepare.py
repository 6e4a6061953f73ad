#!/usr/bin/env python3
"""Copies the project's files that build/lists/*.txt name (one path or glob a line, from the project root;
'*' stays inside one folder, '**' crosses folders; '#' starts a comment; a line '!path' leaves a file out)
into target/src, with stubs/ (less its server module and '!stubs/...' lines), which the app module compiles with the
generated R classes.
Usage: prepare.py <project root> <target dir>"""
import glob, os, shutil, subprocess, sys

root, target = sys.argv[1:3]
dst = os.path.join(target, 'src')
shutil.rmtree(dst, ignore_errors=True)
os.makedirs(dst)
take, drop = set(), set()
lists = os.path.join(root, 'build', 'lists')
for name in sorted(os.listdir(lists)):
    if not name.endswith('.txt'):
        continue
    for line in open(os.path.join(lists, name)):
        line = line.split('#')[0].strip()
        if not line:
            continue
        into = drop if line.startswith('!') else take
        pattern = os.path.join(root, line.lstrip('!'))
        hits = [p for p in glob.glob(pattern, recursive=True) if os.path.isfile(p)]
        if not hits:
            print('prepare.py: %s: no file matches %s' % (name, line))
            continue
        into.update(os.path.relpath(p, root) for p in hits)
# stubs/ (replacements of outside code, not the backend server module) come in whole, but for '!stubs/...' lines
stubs = os.path.join(root, 'stubs')
for dp, dns, fns in os.walk(stubs):
    if os.path.relpath(dp, stubs).split(os.sep)[0] == 'server':
        continue
    for fn in fns:
        rel = os.path.relpath(os.path.join(dp, fn), root)
        if fn.endswith(('.kt', '.java')) and rel not in drop and not (os.environ.get('ONLY') and not fn.endswith('.' + os.environ['ONLY'])):
            out = os.path.join(dst, os.path.relpath(os.path.join(dp, fn), stubs))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy(os.path.join(dp, fn), out)
only = os.environ.get('ONLY')  # ONLY=java: a quick look at javac's errors while Kotlin files still fail
for rel in sorted(take - drop):
    if not rel.endswith(('.kt', '.java')) or (only and not rel.endswith('.' + only)):
        continue
    parts = rel.split(os.sep)
    # src/main/java/<package path>
    out = os.path.join(dst, *parts[3:]) if parts[:3] == ['src', 'main', 'java'] else os.path.join(dst, rel)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    shutil.copy(os.path.join(root, rel), out)
print('prepare.py: %d source files' % len(take - drop))
# the ARouter route tables of the @Route classes copied above (what arouter-compiler writes)
subprocess.check_call([sys.executable, os.path.join(root, 'build', 'routes.py'), dst])
