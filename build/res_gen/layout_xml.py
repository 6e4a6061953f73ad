"""The layout writer the res_gen layout scripts share (gen_layouts.py, gen_camtools_/gen_measure_/gen_account_layouts.py,
gen_pic_layouts.py, bind/, files/ and pdf/gen_layouts_*.py): parse() reads a binding class (views, ids, includes),
write() lays out its layout, idref() gathers the numeric view ids in numids; wanted(), choose() and make() are the steps
of a run over a CODE table, list_classes(), pinned(), make_listed() and write_values() those of a run over a part's list.
Imported with build/res_gen on sys.path, from the project root. Not part of the build."""
import re, csv, json, os, glob
J='./src/main/java/'
RES='./src/main/res/'
rows={r['layout']:r for r in csv.DictReader(open('/work/shared/notes/layout_binding_map.tsv'),delimiter='\t')}
def parse(cls):
    path=J+cls.replace('.','/')+'.java'
    if not os.path.exists(path): return None
    t=open(path,encoding='utf-8').read()
    code=re.sub(r'/\*.*?\*/','',t,flags=re.S); code=re.sub(r'//[^\n]*','',code)
    imports={}
    for m in re.finditer(r'import\s+([\w.]+)\.(\w+)\s*;',code): imports[m.group(2)]=m.group(1)+'.'+m.group(2)
    pkg=re.search(r'package\s+([\w.]+)',code).group(1)
    ids={}
    for m in re.finditer(r'\.put\(\s*([\w.]+)\s*,\s*(\d+)\s*\)',code): ids[int(m.group(2))]=m.group(1)
    cm=re.search(r'(?:mapBindings|OooOO0O)\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)\s*,\s*([^,]+),',code)
    count=int(cm.group(1)) if cm else 1
    types={}
    for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*(?:\w+|ViewDataBinding\.mapBindings\([^;]*?\))\[\s*(\d+)\s*\]',code):
        if m.group(1)!='Object': types.setdefault(int(m.group(2)),m.group(1))
    def fq(ty):
        if '.' in ty: return ty
        if ty in imports: return imports[ty]
        if os.path.exists(J+pkg.replace('.','/')+'/'+ty+'.java') or os.path.exists(J+pkg.replace('.','/')+'/'+ty+'.kt'): return pkg+'.'+ty
        return ty
    incl=[]
    for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}',code):
        incl.append((int(m.group(1)),[s.strip().strip('"') for s in m.group(2).split(',')],[int(x) for x in m.group(3).split(',')],[x.strip() for x in m.group(4).split(',')]))
    return dict(count=count,ids=ids,types={n:fq(v) for n,v in types.items()},incl=incl)
numids=set()
def idref(x):
    if x.isdigit():
        v=int(x); numids.add(v); return '@+id/id_%08x'%v
    return '@+id/'+x.split('.')[-1]
SHORT={'android.widget.','android.view.'}
def tag(ty):
    for p in SHORT:
        if ty.startswith(p): return ty[len(p):]
    if ty=='View': return 'View'
    return ty
GROUPS={'LinearLayout','FrameLayout','RelativeLayout','RadioGroup','androidx.constraintlayout.widget.ConstraintLayout','androidx.cardview.widget.CardView',
 'io.github.florent37.shapeofview.shapes.RoundRectView','androidx.appcompat.widget.LinearLayoutCompat','com.google.android.material.appbar.AppBarLayout',
 'com.google.android.material.appbar.CollapsingToolbarLayout','ScrollView','androidx.coordinatorlayout.widget.CoordinatorLayout'}
def viewxml(ty, attrs, indent):
    t=tag(ty)
    extra=''
    if t in ('TextView','Button','RadioButton','CheckBox','EditText') or t.endswith(('TextView','Button')) and 'Image' not in t:
        extra=' android:text=""' if t!='EditText' else ''
    if t=='LinearLayout' or t.endswith('LinearLayoutCompat') or t=='RadioGroup': extra+=' android:orientation="vertical"'
    w='match_parent' if t in ('LinearLayout','RecyclerView') or 'RecyclerView' in t or 'ViewPager' in t or 'TabLayout' in t or 'Banner' in t or 'AppBar' in t or 'Collapsing' in t else 'wrap_content'
    h='wrap_content'
    if 'ViewPager' in t or 'RecyclerView' in t: h='wrap_content'
    if t in ('View','Space'): w,h='match_parent','1dp'
    return '%s<%s%s android:layout_width="%s" android:layout_height="%s"%s />'%(' '*indent,t,attrs,w,h,extra)
def write(fname, mapper, number, extra=()):
    # extra: more views (xml lines) after the binding's, for a screen whose binding does not name all it shows
    r=rows[mapper]; cls=r['binding_class']
    p=parse(cls)
    if p is None:
        return None
    root=p['types'].get(0,'FrameLayout')
    rt=tag(root)
    ns='xmlns:android="http://schemas.android.com/apk/res/android"'
    lines=['<?xml version="1.0" encoding="utf-8"?>','<!-- %s (binding %s). -->'%(mapper, cls)]
    rootid=''
    if 0 in p['ids']: rootid=' android:id="%s"'%idref(p['ids'][0])
    if p['count']==1 and rt not in GROUPS and not rt.endswith('Layout'):
        lines.append('<%s %s%s android:layout_width="match_parent" android:layout_height="%s" android:tag="layout/%s_0" />'%(rt,ns,rootid,'match_parent' if 'Recycler' in rt else '1dp',mapper))
        return '\n'.join(lines)+'\n'
    orient=' android:orientation="vertical"' if rt in ('LinearLayout','RadioGroup') or rt.endswith('LinearLayoutCompat') else ''
    full=mapper.startswith(('fragment_','activity_'))  # screens fill their window; a list in them takes the rest
    H='match_parent' if full else 'wrap_content'
    lines.append('<%s %s%s android:layout_width="match_parent" android:layout_height="%s"%s android:tag="layout/%s_0">'%(rt,ns,rootid,H,orient,mapper))
    weighted=[False]
    inner=2
    wrap = rt not in ('LinearLayout',) and not rt.endswith('LinearLayoutCompat')
    if wrap:
        lines.append('  <LinearLayout android:layout_width="match_parent" android:layout_height="%s" android:orientation="vertical">'%H); inner=4
    incl_slots={}
    parent_of={}
    for (slot,names,idx,lay) in p['incl']:
        for nm,ix,ly in zip(names,idx,lay): incl_slots[ix]=(nm,ly); parent_of[ix]=slot
    for n in range(1,p['count']):
        ty=p['types'].get(n,'android.view.View')
        if n in incl_slots:
            continue
        if n in p['ids']: attrs=' android:id="%s"'%idref(p['ids'][n])
        else: attrs=' android:tag="binding_%d"'%n
        kids=[(ix,nm) for ix,(nm,ly) in incl_slots.items() if parent_of.get(ix)==n]
        if kids:
            v=viewxml(ty,attrs,inner)[:-3]+'>'
            lines.append(v)
            for ix,nm in kids: lines.append('%s<include layout="@layout/%s" />'%(' '*(inner+2),nm))
            lines.append('%s</%s>'%(' '*inner,tag(ty)))
        else:
            x=viewxml(ty,attrs,inner)
            if full and not weighted[0] and ('RecyclerView' in ty or 'ViewPager' in ty) and (not wrap or True):
                x=x.replace('android:layout_height="wrap_content"','android:layout_height="0dp" android:layout_weight="1"',1); weighted[0]=True
            lines.append(x)
    for x in extra: lines.append(' '*inner+x)
    if wrap: lines.append('  </LinearLayout>')
    lines.append('</%s>'%rt)
    return '\n'.join(lines)+'\n'
def wanted(CODE, scan, core=()):
    """The mapper layouts a CODE run writes (those of the core binding classes, those the code names map to, those the
    code (scan: its scan.json) names directly or by number), the names it uses, the layouts it names by number."""
    lid=json.load(open('/work/shared/notes/layout_id_names.json'))
    d=json.load(open(scan))
    coderefs=set(k.split('/')[1] for k in d['refs'] if k.startswith('layout/'))
    numlayouts=set(lid[k] for k in d['nums'] if k.startswith('0x7f0c'))
    want=set(r['layout'] for r in rows.values() if r['binding_class'] in core)|set(CODE.values())|(coderefs&set(rows))|numlayouts
    return want, coderefs, numlayouts
def choose(want, CODE, coderefs=(), numlayouts=()):
    """File names: the mapper's name where the code uses it (or no code name maps to it), else the first code name; the
    other code names become aliases. pins: the mapper's numbers."""
    by_mapper={}
    for c,m in CODE.items(): by_mapper.setdefault(m,[]).append(c)
    files={}; aliases={}; pins={}
    for m in sorted(want):
        if m not in rows: continue
        r=rows[m]
        names=sorted(by_mapper.get(m,[]))
        if m in coderefs or m in numlayouts or not names: fname=m; rest=names
        else: fname=names[0]; rest=names[1:]
        files[fname]=m
        for a in rest:
            if a!=fname: aliases[a]=fname
        if r['layout_id'].startswith('0x7f0c'): pins[fname]=r['layout_id']
    return files, aliases, pins
def make(files, aliases, pins, out, hand=(), keep=False, extra={}):
    """Writes the layouts (but those in hand, laid out by hand; with keep, those already in res) and work/<out>."""
    made=[]
    for fname,m in sorted(files.items()):
        if fname in hand: made.append(fname); continue
        if keep and os.path.exists(RES+'layout/%s.xml'%fname): made.append(fname); continue
        x=write(fname,m,pins.get(fname),extra.get(m,()))
        if x is None: print('NO IMPL', fname, m, rows[m]['binding_class']); continue
        open(RES+'layout/%s.xml'%fname,'w').write(x); made.append(fname)
    json.dump({'files':files,'aliases':aliases,'pins':pins,'numids':sorted(numids),'made':made},open('build/res_gen/work/'+out,'w'),indent=1)
    print(len(made),'layouts;',len(aliases),'aliases;',len(pins),'pins;',len(numids),'ids')
    return made
def list_classes(listfile, outs=False):
    """The classes of a build/lists file's lines (with outs, its '# out:' lines too; not its '!' lines)."""
    got = set()
    for line in open(listfile):
        if outs: line = line.replace('# out:', '').split('#')[0].split('(')[0].strip()
        else: line = line.split('#')[0].strip()
        if line and not line.startswith('!'):
            for p in glob.glob(line): got.add(p.replace(J, '').replace('src/main/java/', '')[:-5].replace('/', '.'))
    return got
def pinned(own):
    """The view ids and layout numbers (number -> name) the values/*_public.xml files but own pin."""
    pub = ''.join(open(p).read() for p in glob.glob(RES + 'values/*_public.xml') if not p.endswith(own))
    pinned_ids = set(int(x, 16) for x in re.findall(r'type="id" name="[^"]+" id="(0x[0-9a-f]+)"', pub))
    pinned_layouts = dict((int(i, 16), n) for n, i in re.findall(r'type="layout" name="([^"]+)" id="(0x[0-9a-f]+)"', pub))
    return pinned_ids, pinned_layouts
def make_listed(part, classes, pinned_layouts, skip=(), extra=(), catch=()):
    """A layout under its mapper name for each mapper layout whose binding class is in classes (or that is in extra),
    but those in skip, those in res not written here (build/res_gen/<part>/made/ marks those written here) and those
    whose number another part pins; catch: the errors of write() that leave a layout out. Returns made, pins, skipped."""
    made, pins, skipped = [], {}, []
    for m, r in sorted(rows.items()):
        if (r['binding_class'] not in classes and m not in extra) or m in skip: continue
        if os.path.exists(RES + 'layout/%s.xml' % m) and not os.path.exists('build/res_gen/%s/made/' % part + m):
            skipped.append(m); continue
        if r['layout_id'].startswith('0x7f0c') and int(r['layout_id'], 16) in pinned_layouts:
            skipped.append('%s (as %s)' % (m, pinned_layouts[int(r['layout_id'], 16)])); continue
        try:
            x = write(m, m, None)
        except catch as e:
            print('UNREAD', m, r['binding_class'], e); continue
        if x is None: print('NO CLASS', m, r['binding_class']); continue
        open(RES + 'layout/%s.xml' % m, 'w').write(x); made.append(m)
        os.makedirs('build/res_gen/%s/made' % part, exist_ok=True); open('build/res_gen/%s/made/' % part + m, 'w').close()
        if r['layout_id'].startswith('0x7f0c'):
            pins[m] = r['layout_id']
    return made, pins, skipped
def write_values(part, label, pins, ids, items=None):
    """values/<part>_ids.xml (items, else ids) and values/<part>_public.xml (pins and ids)."""
    o = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- %s: the view ids its binding classes write as numbers (id_7f09xxxx, pinned in %s_public.xml). -->' % (label, part), '<resources>']
    o += ['    <item type="id" name="id_%08x" />' % n for n in (ids if items is None else items)]
    o += ['</resources>', '']
    open(RES + 'values/%s_ids.xml' % part, 'w').write('\n'.join(o))
    o = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- %s: layouts keep the numbers the DataBinderMapperImpl knows; numeric view ids keep their values. -->' % label, '<resources>']
    o += ['    <public type="layout" name="%s" id="%s" />' % (m, n) for m, n in sorted(pins.items(), key=lambda x: x[1])]
    o += ['    <public type="id" name="id_%08x" id="0x%08x" />' % (n, n) for n in ids]
    o += ['</resources>', '']
    open(RES + 'values/%s_public.xml' % part, 'w').write('\n'.join(o))
