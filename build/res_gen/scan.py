import re, json, collections
files=[l.strip() for l in open('build/res_gen/work/core_files.txt')]
refs=collections.defaultdict(set)   # (type,name)->files
pkgs=collections.Counter()
nums=collections.defaultdict(set)
android=set()
for f in files:
    t=open(f,encoding='utf-8').read()
    pm=re.search(r'^\s*package\s+([\w.]+)',t,re.M)
    pkg=pm.group(1) if pm else ''
    imports=dict()
    for m in re.finditer(r'^\s*import\s+([\w.]+)\.R(\$\w+)?(?:\s+as\s+(\w+))?\s*;?\s*$',t,re.M):
        alias=m.group(3) or ('R'+(m.group(2) or ''))
        imports[alias]=m.group(1)
    for m in re.finditer(r'(?<![\w])((?:[a-z_][\w]*\.)*)(\w*R)(\$|\.)(string|drawable|mipmap|color|dimen|style|styleable|anim|animator|array|id|layout|raw|attr|transition|xml|font|menu|bool|integer|plurals)\.(\w+)',t):
        q,rname,sep,typ,name=m.groups()
        if q=='android.' : android.add((typ,name)); continue
        if q: rp=q[:-1]
        elif rname in imports: rp=imports[rname]
        elif rname=='R': rp=pkg
        else:
            # alias like AuthR
            rp=imports.get(rname,'?'+rname)
        if rp=='android': android.add((typ,name)); continue
        refs[(typ,name)].add(f.split('src/main/java/')[1]); pkgs[rp]+=1
    for m in re.finditer(r'import\s+([\w.]+)\.R\$(\w+)',t):
        pass
    for m in re.finditer(r'\b(21[0-9]{8})\b|\b(0x7f[0-9a-fA-F]{6})\b',t):
        v=int(m.group(1)) if m.group(1) else int(m.group(2),16)
        if 0x7f000000<=v<0x80000000: nums[v].add(f.split('src/main/java/')[1])
json.dump({'refs':{'%s/%s'%k:sorted(v) for k,v in refs.items()},'pkgs':pkgs,'nums':{hex(k):sorted(v) for k,v in nums.items()},'android':sorted(android)},open('build/res_gen/work/scan.json','w'),indent=1)
print(pkgs)
c=collections.Counter(k[0] for k in refs); print(c)
c=collections.Counter(hex(k>>16) for k in nums); print(c)
print(sorted(android))
