# The measure part's layouts (gen_layouts.py with the P5 code names; reads work/measure_scan.json).
import re, csv, json, os, sys
sys.path.insert(0,'build/res_gen')
J='./src/main/java/'
RES='./src/main/res/'
rows={r['layout']:r for r in csv.DictReader(open('/work/shared/notes/layout_binding_map.tsv'),delimiter='\t')}
# code name used in the core -> mapper layout
CODE = {
 'protractor_layout':'fragment_angel_measure','decibel_meter_layout':'fragment_custom_decibel','rule_measure_layout':'fragment_rule_measure',
 'fragment_lottie':'fragment_check_ar','fragment_polygon':'fragment_auto_measure_area','fragment_auch_measure_height_1':'fragment_auto_measure_tip',
 'automeasure_fragment_height_switch':'fragment_auto_measure',
 'compass_layout':'fragment_custom_compass','level_layout':'fragment_custom_level',
}
# views a screen shows that its binding does not name (the ruler screen is the ruler view alone)
EXTRA = {'fragment_rule_measure': ['<com.bravotra.mesurecore.view.RulerView android:layout_width="match_parent" android:layout_height="match_parent" />']}
core=set()
lid=json.load(open('/work/shared/notes/layout_id_names.json'))
d=json.load(open('build/res_gen/work/measure_scan.json'))
coderefs=set(k.split('/')[1] for k in d['refs'] if k.startswith('layout/'))
numlayouts=set(lid[k] for k in d['nums'] if k.startswith('0x7f0c'))
# mapper layouts we write: those of core binding classes, those the code names map to, those the code names directly
want=set(r['layout'] for r in rows.values() if r['binding_class'] in core)|set(CODE.values())|(coderefs&set(rows))|numlayouts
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
ROOTW={}
out_files={}
def write(fname, mapper, number):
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
    for x in EXTRA.get(mapper, []): lines.append(' '*inner+x)
    if wrap: lines.append('  </LinearLayout>')
    lines.append('</%s>'%rt)
    return '\n'.join(lines)+'\n'
# choose file names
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
made=[]
HAND={'fragment_custom_compass','fragment_custom_level'}  # the core's  # laid out by hand (nested app bar), still holding the views the binding class reads
for fname,m in sorted(files.items()):
    if fname in HAND: made.append(fname); continue
    x=write(fname,m,pins.get(fname))
    if x is None: print('NO IMPL', fname, m, rows[m]['binding_class']); continue
    open(RES+'layout/%s.xml'%fname,'w').write(x); made.append(fname)
json.dump({'files':files,'aliases':aliases,'pins':pins,'numids':sorted(numids),'made':made},open('build/res_gen/work/measure_layouts_out.json','w'),indent=1)
print(len(made),'layouts;',len(aliases),'aliases;',len(pins),'pins;',len(numids),'ids')
