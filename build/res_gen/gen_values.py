import json, re, os, zlib, struct, hashlib, sys
sys.path.insert(0,'build/res_gen')
from numstr_manual import M
RES='./src/main/res/'
d=json.load(open('build/res_gen/work/scan.json'))
L=json.load(open('build/res_gen/work/layouts_out.json'))
auto={int(k):v[0] for k,v in json.load(open('build/res_gen/work/numstr_auto.json')).items()}
lib=set(l.strip() for l in open('build/res_gen/work/libsyms.txt'))
nums={int(k,16) for k in d['nums']}
# names known for numbers (com/renvonex/imageFilterModule/R$*.java, androidx/activity/R$id.java)
KNOWN={0x7f090187:'checkboxImageView',0x7f090326:'imageFilterImageView',0x7f0904fd:'nameFilterTextView',0x7f09087b:'view_tree_on_back_pressed_dispatcher_owner',
 0x7f0e0103:'ic_launcher',0x7f1100d2:'app_name'}
def nm(prefix,n): return KNOWN.get(n,'%s_%08x'%(prefix,n))
ids=sorted({n for n in nums if n>>16==0x7f09}|set(L['numids']))
strs=sorted(n for n in nums if n>>16==0x7f11)
mips=sorted(n for n in nums if n>>16==0x7f0e)
draws=sorted(n for n in nums if n>>16==0x7f08)
PAL=['#FF3D7BFF','#FFFF8A3D','#FF34C759','#FFAF52DE','#FFFF3B30','#FF5AC8FA','#FFFFCC00','#FF8E8E93','#FF00A3A3','#FFFF2D92']
def colour(name):
    return PAL[int(hashlib.md5(name.encode()).hexdigest(),16)%len(PAL)]
def shape(name):
    return ('<?xml version="1.0" encoding="utf-8"?>\n<!-- Placeholder for %s: one solid shape. -->\n'
            '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n'
            '    <solid android:color="%s" />\n    <size android:width="24dp" android:height="24dp" />\n</shape>\n')%(name,colour(name))
def png(name, size=24, height=None):
    c=colour(name); r,g,b=int(c[3:5],16),int(c[5:7],16),int(c[7:9],16)
    h=height or size
    raw=b''.join(b'\x00'+bytes([r,g,b])*size for _ in range(h))
    def chunk(t,data): return struct.pack('>I',len(data))+t+data+struct.pack('>I',zlib.crc32(t+data)&0xffffffff)
    return b'\x89PNG\r\n\x1a\n'+chunk(b'IHDR',struct.pack('>IIBBBBB',size,h,8,2,0,0,0))+chunk(b'IDAT',zlib.compress(raw))+chunk(b'IEND',b'')
os.makedirs(RES+'drawable',exist_ok=True); os.makedirs(RES+'mipmap',exist_ok=True)
named=lambda t: sorted(k.split('/')[1] for k in d['refs'] if k.split('/')[0]==t)
BITMAP={'ygzxdjz':(90,120),'yg_full_size_demo':(120,160)}  # decoded with BitmapFactory: a PNG, 3:4
for n in named('drawable'):
    if n in BITMAP: open(RES+'drawable/%s.png'%n,'wb').write(png(n,*BITMAP[n]))
    elif 'drawable/'+n not in lib: open(RES+'drawable/%s.xml'%n,'w').write(shape(n))
for n in draws:
    if n not in KNOWN: open(RES+'drawable/drawable_%08x.xml'%n,'w').write(shape('drawable_%08x'%n))
for n in named('mipmap'):
    if 'mipmap/'+n not in lib: open(RES+'mipmap/%s.png'%n,'wb').write(png(n))
for n in mips:
    if n not in KNOWN: open(RES+'mipmap/mipmap_%08x.png'%n,'wb').write(png('mipmap_%08x'%n))
# ids
existing={'dataBinding'}
out=['<?xml version="1.0" encoding="utf-8"?>','<!-- View ids the core reads by name, and the ids it writes as numbers (id_7f09xxxx, pinned in core_public.xml). -->','<resources>']
for n in named('id'):
    if n in existing or 'id/'+n in lib: continue
    out.append('    <item type="id" name="%s" />'%n)
for n in ids:
    if n not in KNOWN: out.append('    <item type="id" name="id_%08x" />'%n)
for n,k in sorted(KNOWN.items()):
    if n>>16==0x7f09 and 'id/'+k not in lib and k not in named('id'): out.append('    <item type="id" name="%s" />'%k)
out.append('</resources>')
open(RES+'values/core_ids.xml','w').write('\n'.join(out)+'\n')
# numeric strings
def esc(s): return s.replace('&','&amp;').replace('<','&lt;').replace("'","\\'")
out=['<?xml version="1.0" encoding="utf-8"?>','<!-- Strings the core writes as numbers (pinned in core_public.xml); texts from the tool each one labels. -->','<resources>']
missing=[]
for n in strs:
    t=M.get(n) or auto.get(n)
    if not t: missing.append(n); t='功能'
    if n in KNOWN: continue
    out.append('    <string name="string_%08x">%s</string>'%(n,esc(t)))
out.append('</resources>')
open(RES+'values/core_strings_num.xml','w').write('\n'.join(out)+'\n')
print('strings without text:',missing)
# aliases
out=['<?xml version="1.0" encoding="utf-8"?>','<!-- Layout names the code uses for a layout that is already written under another name (same binding). -->','<resources>']
for a,f in sorted(L['aliases'].items()): out.append('    <item type="layout" name="%s">@layout/%s</item>'%(a,f))
out.append('</resources>')
open(RES+'values/core_layouts.xml','w').write('\n'.join(out)+'\n')
# public
out=['<?xml version="1.0" encoding="utf-8"?>',
'<!-- Resource ids the code writes as numbers keep the values they had (notes/res_numeric.json).',
'     Layouts: each binding layout keeps the number the DataBinderMapperImpl knows; where the core',
'     names that layout differently (e.g. R.layout.edittext_list for fragment_tools_search), the',
'     code name carries the number and the root keeps the mapper tag "layout/<mapper name>_0". -->','<resources>']
for f,num in sorted(((f,n) for f,n in L['pins'].items() if os.path.exists(RES+'layout/%s.xml'%f)), key=lambda x:x[1]):
    m=L['files'][f]
    out.append('    <public type="layout" name="%s" id="%s" />%s'%(f,num,'' if m==f else '  <!-- %s -->'%m))
for n in sorted(set(ids)|{k for k in KNOWN if k>>16==0x7f09}): out.append('    <public type="id" name="%s" id="0x%08x" />'%(nm('id',n),n))
for n in sorted(set(strs)|{k for k in KNOWN if k>>16==0x7f11}): out.append('    <public type="string" name="%s" id="0x%08x" />'%(nm('string',n),n))
for n in sorted(set(mips)|{k for k in KNOWN if k>>16==0x7f0e}): out.append('    <public type="mipmap" name="%s" id="0x%08x" />'%(nm('mipmap',n),n))
for n in draws: out.append('    <public type="drawable" name="%s" id="0x%08x" />'%(nm('drawable',n),n))
out.append('    <public type="color" name="color_7f06004c" id="0x7f06004c" />')
out.append('    <public type="color" name="white" id="0x7f0602e5" />')
out.append('    <public type="color" name="black" id="0x7f06002a" />')
out.append('    <public type="layout" name="layout_image_item_filter" id="0x7f0c0171" />')
out.append('    <public type="style" name="Theme.Recognize" id="0x7f12025a" />')
out.append('</resources>')
open(RES+'values/core_public.xml','w').write('\n'.join(out)+'\n')
print(len(ids),'ids',len(strs),'strings',len(mips),'mipmaps',len(draws),'drawables')
