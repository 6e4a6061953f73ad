import glob, os, sys
root='.'
take,drop=set(),set()
for line in (l for name in (sys.argv[1:] or ['core.txt']) for l in open(root+'/build/lists/'+name)):
    line=line.split('#')[0].strip()
    if not line: continue
    into = drop if line.startswith('!') else take
    for p in glob.glob(os.path.join(root,line.lstrip('!')),recursive=True):
        if os.path.isfile(p) and p.endswith(('.kt','.java')): into.add(p)
for p in sorted(take-drop): print(p)
