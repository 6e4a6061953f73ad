"""Writes the abstract base of a binding impl whose base class is absent (P3 BIND), as the generated bases are
written: abstract, extends ViewDataBinding, one final field per view the impl's super call passes (in that order),
the non-view fields and abstract setters that the impl uses, and a constructor taking the views by position.
Field names: the impl's own uses (javac's 'cannot find symbol' list), else the R.id name of that slot, else the type.
Usage: gen_bases.py <javac log> Impl[=Base] ...   (run from the project root; prints what it wrote)"""
import re, sys, os
J = 'src/main/java/app/ui/binding/'
log = open(sys.argv[1]).read().split('\n')
VDB = {'executeBindings', 'hasPendingBindings', 'invalidateAll', 'setVariable', 'onFieldChange', 'setLifecycleOwner'}

def camel(n):
    p = n.split('_'); return p[0] + ''.join(x[:1].upper() + x[1:] for x in p[1:])

def lower1(s): return s[:1].lower() + s[1:]

def missing_vars(impl):
    out = []
    for i, l in enumerate(log):
        if re.search(r'/%s\.java:\d+: error: cannot find symbol' % impl, l):
            s = log[i + 3].strip() if i + 3 < len(log) else ''
            m = re.match(r'symbol:\s+variable (\w+)', s)
            loc = log[i + 4] if i + 4 < len(log) else ''
            if m and ('class %s' % impl in loc or 'location' not in loc) and m.group(1) not in out: out.append(m.group(1))
    return out

for arg in sys.argv[2:]:
    impl, _, base = arg.partition('=')
    t = open(J + impl + '.java').read()
    code = re.sub(r'/\*.*?\*/', '', t, flags=re.S); code = re.sub(r'//[^\n]*', '', code)
    base = base or re.search(r'class\s+%s\s+extends\s+(\w+)' % impl, code).group(1)
    imports = dict((m.group(2), m.group(1) + '.' + m.group(2)) for m in re.finditer(r'import\s+([\w.]+)\.(\w+);', code))
    sm = re.search(r'super\(\s*\w+\s*,\s*\w+\s*,\s*\d+\s*,(.*?)\);', code, re.S)
    args = re.findall(r'\(\s*([\w.]+)\s*\)\s*\w+\[(\d+)\]', sm.group(1))
    ids = {}
    for m in re.finditer(r'\.put\(\s*([\w.]+)\s*,\s*(\d+)\s*\)', code):
        if not m.group(1).isdigit(): ids[int(m.group(2))] = camel(m.group(1).split('.')[-1])
    used = missing_vars(impl)
    setters = []  # abstract setters: @Override methods the runtime does not declare
    for m in re.finditer(r'@Override\s+public\s+void\s+(\w+)\s*\(([^)]*)\)\s*\{(.*?)\n\s{2,4}\}', code, re.S):
        if m.group(1) in VDB: continue
        setters.append((m.group(1), m.group(2).strip()))
    # non-view fields: assigned from a setter parameter
    extra = {}
    for name, params in setters:
        body = re.search(r'void\s+%s\s*\([^)]*\)\s*\{(.*?)\n\s{2,4}\}' % name, code, re.S).group(1)
        for pm in re.finditer(r'(?:final\s+)?(?:@\w+\s+)?([\w.<>]+)\s+(\w+)', params):
            fm = re.search(r'this\.(\w+)\s*=\s*%s\s*;' % pm.group(2), body)
            if fm: extra[fm.group(1)] = pm.group(1)
    viewnames = [u for u in used if u not in extra]
    names = []
    for ty, slot in args:
        n = ids.get(int(slot))
        if n is None or n in names:
            n = None
        names.append(n)
    free = [u for u in viewnames if u not in names]
    for i, (ty, slot) in enumerate(args):
        if names[i] is None:
            simple = ty.split('.')[-1].replace('AppCompat', '')
            unique = sum(1 for t2, _ in args if t2.split('.')[-1].replace('AppCompat', '') == simple) == 1
            names[i] = free.pop(0) if free else lower1(simple) + ('' if unique else slot)
    used_types = set(ty.split('.')[-1] for ty, _ in args) | set(v.split('.')[0].split('<')[0] for v in extra.values()) | {'View', 'ViewDataBinding', 'NonNull', 'Nullable'}
    imps = set()
    for ty in used_types:
        if ty in imports: imps.add(imports[ty])
    imps |= {'android.view.View', 'androidx.annotation.NonNull', 'androidx.databinding.ViewDataBinding'}
    if extra: imps.add('androidx.annotation.Nullable')
    o = ['package app.ui.binding;', '']
    o += ['import %s;' % i for i in sorted(imps)]
    o += ['', '/**', ' * Base of {@link %s}: the views its layout binds, in the order the binding passes them%s.' % (impl, ', and the variables it sets' if setters else ''), ' */',
          'public abstract class %s extends ViewDataBinding {' % base]
    for (ty, slot), n in zip(args, names):
        o += ['    @NonNull', '    public final %s %s;' % (ty.split('.')[-1], n)]
    for f, ty in extra.items():
        o += ['    @Nullable', '    public %s %s;' % (ty, f)]
    o.append('')
    for name, params in setters:
        o += ['    public abstract void %s(%s);' % (name, params), '']
    ps = ''.join('\n        , %s %s' % (ty.split('.')[-1], n) for (ty, _), n in zip(args, names))
    o += ['    public %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (base, ps),
          '        super(_bindingComponent, _root, _localFieldCount);']
    o += ['        this.%s = %s;' % (n, n) for n in names]
    o += ['    }', '}', '']
    path = J + base + '.java'
    if os.path.exists(path): print('EXISTS', path); continue
    open(path, 'w').write('\n'.join(o))
    print(path, names, extra, [s[0] for s in setters])
