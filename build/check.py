#!/usr/bin/env python3
"""The build check: compiles the app (`mvn package -DskipTests` over build/aars and build/app) and leaves out, in the
out list of the part that owns it (build/lists/zz_out_<part>.txt), each listed file that fails to compile, then
compiles again, until the build passes (a file that names a class of a file left out fails in its turn).
Usage (from the project root):
  check.py errors        compile once; print the errors, grouped by file, with the part that owns each
  check.py settle        compile and leave out failing files until the build passes
  check.py try <part>    take the part's out list back in (empty it), then settle
  check.py javac [out]   a quick look (seconds): javac over every listed Java file, out lists included when 'out' is
                         given, against the classes of the last build; prints the errors by file"""
import glob, os, re, shutil, subprocess, sys, collections

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lists = os.path.join(root, 'build', 'lists')
log = os.path.join(root, 'build', 'app', 'target', 'check.log')


def owners():
    """Each listed file (path from the root) -> the part (list name) that takes it."""
    own, drop = {}, set()
    for name in sorted(os.listdir(lists)):
        if not name.endswith('.txt') or name.startswith('zz_out'):
            continue
        for line in open(os.path.join(lists, name)):
            line = line.split('#')[0].strip()
            if not line:
                continue
            for p in glob.glob(os.path.join(root, line.lstrip('!')), recursive=True):
                if os.path.isfile(p):
                    if line.startswith('!'):
                        drop.add(os.path.relpath(p, root))
                    else:
                        own.setdefault(os.path.relpath(p, root), name[:-4])
    return {f: part for f, part in own.items() if f not in drop}


def source_of(gen):
    """target/src/<package path> -> the project file it was copied from."""
    for cand in ('src/main/java/' + gen, 'stubs/' + gen):
        if os.path.isfile(os.path.join(root, cand)):
            return cand
    return gen


def compile_once():
    os.makedirs(os.path.dirname(log), exist_ok=True)
    # classes of an earlier round would stand in for files left out since: compile from nothing each time
    for stale in ('classes', 'kotlin-ic', 'maven-status'):
        shutil.rmtree(os.path.join(root, 'build', 'app', 'target', stale), ignore_errors=True)
    cmd = ['mvn', '-B', '-q', 'package', '-DskipTests', '-pl', 'build/aars,build/app']
    with open(log, 'w') as out:
        rc = subprocess.call(cmd, cwd=root, stdout=out, stderr=subprocess.STDOUT)
    errors = collections.defaultdict(list)
    for line in open(log, errors='replace'):
        m = re.match(r'\[ERROR\] (/\S+?/target/src/(\S+?\.(?:kt|java)))(?::|: )\s*(.*)', line.rstrip())
        if m:
            errors[source_of(m.group(2))].append(m.group(3))
    return rc, errors


def leave_out(files, own):
    by_part = collections.defaultdict(list)
    for f in files:
        by_part[own.get(f, 'stubs' if f.startswith('stubs/') else 'unowned')].append(f)
    for part, fs in by_part.items():
        path = os.path.join(lists, 'zz_out_%s.txt' % part)
        have = [l.rstrip('\n') for l in open(path)] if os.path.exists(path) else [
            '# %s: files of build/lists/%s.txt that do not compile yet (build/check.py)' % (part, part)]
        head = [l for l in have if not l.startswith('!')]
        body = sorted(set(l for l in have if l.startswith('!')) | set('!' + f for f in fs))
        open(path, 'w').write('\n'.join(head + body) + '\n')
    return by_part


def settle():
    own = owners()
    for round_ in range(1, 40):
        rc, errors = compile_once()
        if rc == 0:
            print('check.py: build passes (round %d)' % round_)
            return 0
        if not errors:
            print('check.py: the build fails without a compile error in a source file; see %s' % log)
            return 1
        by_part = leave_out(errors, own)
        print('check.py: round %d: left out %d files: %s' % (round_, len(errors),
              ', '.join('%s %d' % (p, len(f)) for p, f in sorted(by_part.items()))))
        sys.stdout.flush()
    return 1


def quick_javac(with_out):
    """javac alone over the listed Java files (and stubs/, the generated R), against the last build's classes."""
    target = os.path.join(root, 'build', 'app', 'target')
    cp_file = os.path.join(target, 'check.cp')
    if not os.path.exists(cp_file):
        subprocess.call(['mvn', '-B', '-q', 'dependency:build-classpath', '-pl', 'build/aars',
                         '-Dmdep.outputFile=' + cp_file], cwd=root)
    m2 = os.path.expanduser('~/.m2/repository')
    extra = [os.path.join(root, 'build/aars/target/recognize-aars-5.2.3.2.jar'), os.path.join(target, 'classes'),
             m2 + '/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar',
             m2 + '/org/jetbrains/kotlin/kotlin-stdlib/1.9.25/kotlin-stdlib-1.9.25.jar',
             m2 + '/org/jetbrains/kotlin/kotlin-reflect/1.9.25/kotlin-reflect-1.9.25.jar',
             m2 + '/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/kotlinx-coroutines-core-jvm-1.7.3.jar']
    cp = open(cp_file).read().strip() + ':' + ':'.join(extra)
    own = owners()
    out = set()
    if not with_out:
        for name in os.listdir(lists):
            if name.startswith('zz_out'):
                out |= set(l.strip()[1:] for l in open(os.path.join(lists, name)) if l.startswith('!'))
    files = [f for f in own if f.endswith('.java') and f not in out]
    for dp, dns, fns in os.walk(os.path.join(root, 'stubs')):
        if os.path.relpath(dp, root).split(os.sep)[:2] != ['stubs', 'server']:
            files += [os.path.relpath(os.path.join(dp, fn), root) for fn in fns
                      if fn.endswith('.java') and os.path.relpath(os.path.join(dp, fn), root) not in out]
    for dp, dns, fns in os.walk(os.path.join(target, 'generated-sources', 'r')):
        files += [os.path.join(dp, fn) for fn in fns if fn.endswith('.java')]
    argfile = os.path.join(target, 'check.files')
    open(argfile, 'w').write('\n'.join(files) + '\n')
    outdir = os.path.join(target, 'check-javac')
    os.makedirs(outdir, exist_ok=True)
    p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none', '-d', outdir, '-cp', cp,
                        '@' + argfile], cwd=root, capture_output=True, text=True)
    errors = collections.defaultdict(list)
    for line in p.stderr.splitlines():
        m = re.match(r'(\S+?\.java):(\d+): error: (.*)', line)
        if m:
            errors[m.group(1)].append('(%s) %s' % (m.group(2), m.group(3)))
    for f in sorted(errors):
        print('== %s (%s)' % (f, own.get(f, '?')))
        for e in errors[f]:
            print('   ' + e)
    print('check.py javac: %d files with errors' % len(errors))
    return 1 if errors else 0


def main():
    what = sys.argv[1] if len(sys.argv) > 1 else 'errors'
    if what == 'errors':
        own = owners()
        rc, errors = compile_once()
        for f in sorted(errors):
            print('== %s (%s)' % (f, own.get(f, '?')))
            for e in errors[f]:
                print('   ' + e)
        print('check.py: %s; %d files with errors; log %s' % ('passes' if rc == 0 else 'fails', len(errors), log))
        return rc
    if what == 'try':
        path = os.path.join(lists, 'zz_out_%s.txt' % sys.argv[2])
        if os.path.exists(path):
            lines = [l for l in open(path) if not l.startswith('!')]
            open(path, 'w').write(''.join(lines))
        return settle()
    if what == 'javac':
        return quick_javac(len(sys.argv) > 2 and sys.argv[2] == 'out')
    if what == 'settle':
        return settle()
    print(__doc__)
    return 2


sys.exit(main())
