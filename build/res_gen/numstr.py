import re,json
J='./src/main/java/'
enum=open(J+'com/zaltevio/recognize/model/bean/RCOcrType.kt',encoding='utf-8').read()
des={m.group(1):m.group(2) for m in re.finditer(r'\b([A-Z]\w*)\(\s*-?\d+\s*,\s*"([^"]*)"',enum)}
d=json.load(open('build/res_gen/work/scan.json'))
strs={int(k,16) for k in d['nums'] if k.startswith('0x7f11')}
text={}; ctx={}
for f in ['com/zaltevio/recognize/model/bean/UIDataProvider.kt','com/zaltevio/recognize/ui/fragment/home/HomeToolsFragment.kt','app/ui/dialog/RenameRecordPopup.kt','app/ui/dialog/SuggestionClickListener.java']:
    t=open(J+f,encoding='utf-8').read()
    for m in re.finditer(r'HomeMenu\(\s*(-?\d+)\s*,\s*(\d+)\s*,\s*(\d+)([^()]*(?:\([^()]*\)[^()]*)*)\)',t):
        s=int(m.group(3)); rest=m.group(4)
        om=re.search(r'RCOcrType\.(\w+)',rest)
        if om and om.group(1) in des: text.setdefault(s,set()).add(des[om.group(1)])
        elif s in strs: ctx.setdefault(s,set()).add(f.split('/')[-1]+': '+t[max(0,m.start()-150):m.end()].replace('\n',' ')[-260:])
    for m in re.finditer(r'\b(21318\d{5})\b',t):
        s=int(m.group(1))
        if s not in text: ctx.setdefault(s,set()).add(f.split('/')[-1]+': '+t[max(0,m.start()-200):m.end()+60].replace('\n',' '))
json.dump({str(k):sorted(v) for k,v in text.items()},open('build/res_gen/work/numstr_auto.json','w'),ensure_ascii=False,indent=0)
print(len(strs),len(text),'multi:',{k:v for k,v in text.items() if len(v)>1})
left=sorted(strs-set(text))
print('left',len(left))
for s in left:
    for c in ctx.get(s,['??']): print(s, '|', c[-300:]); break
