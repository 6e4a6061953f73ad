import re,json,csv,collections,os
J='./src/main/java/'
rows=list(csv.DictReader(open('/work/shared/notes/layout_binding_map.tsv'),delimiter='\t'))
bysup=collections.defaultdict(list); bycls={}
for r in rows:
    bysup[r['superclass']].append(r['layout']); bycls[r['binding_class'].split('.')[-1]]=r['layout']
d=json.load(open('build/res_gen/work/scan.json'))
bindnames=set(os.path.splitext(f)[0] for f in os.listdir(J+'app/ui/binding'))|set(os.path.splitext(f)[0] for f in os.listdir(J+'app/binding'))|set(os.path.splitext(f)[0] for f in os.listdir(J+'app/binding2'))|set(os.path.splitext(f)[0] for f in os.listdir(J+'app/binding/base'))
res={}
for k,files in sorted(d['refs'].items()):
    t,n=k.split('/')
    if t!='layout': continue
    cands=set()
    for f in files:
        txt=open(J+f,encoding='utf-8').read()
        for m in re.finditer(r'\b([A-Z]\w*Binding\w*)\b',txt):
            if m.group(1) in bindnames: cands.add(m.group(1))
    maps={c:(bysup.get(c) or ([bycls[c]] if c in bycls else [])) for c in cands}
    res[n]={'files':files,'cands':maps}
    print(n, files[0].split('/')[-1], {c:v for c,v in maps.items()})
json.dump(res,open('build/res_gen/work/layout_cands.json','w'),indent=1)
