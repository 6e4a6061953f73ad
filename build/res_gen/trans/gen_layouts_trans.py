#!/usr/bin/env python3
"""TRANS: writes the plain layouts the translation module inflates by name (R.layout.X) and that res/ lacks:
each holds, under a vertical LinearLayout, one view for every id that the files inflating it look up, of the type
they cast it to (a TextView for a holder's setText). Run from the project root; existing layouts are kept."""
import os, re, glob
J = 'src/main/java/'
RES = 'src/main/res/layout/'
DIRS = ['com/hd/trans', 'a/a/a/e', 'app/ui/click', 'app/ui/observers', 'app/util4', 'inputcontent', 'task']
WIDGETS = {'TextView', 'ImageView', 'EditText', 'Button', 'LinearLayout', 'RelativeLayout', 'FrameLayout', 'ScrollView',
           'ProgressBar', 'CheckBox', 'Switch', 'SeekBar', 'RadioButton', 'RadioGroup', 'HorizontalScrollView', 'ImageButton'}
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
CONTAINERS = ('Layout', 'ScrollView', 'RecyclerView', 'ViewPager', 'ViewPager2', 'RadioGroup')


def qualify(simple, src):
    if simple in WIDGETS or simple == 'View':
        return simple
    m = re.search(r'^import\s+([\w.]+\.%s);' % re.escape(simple), src, re.M)
    if m:
        return m.group(1)
    pkg = re.search(r'^package\s+([\w.]+);', src, re.M).group(1)
    if os.path.exists(J + pkg.replace('.', '/') + '/' + simple + '.java'):
        return pkg + '.' + simple
    return 'View'


def ids_of(src):
    out = {}
    for m in re.finditer(r'\((\w+)\)\s*(?:\w+\.)*(?:findViewById|getView)\(R\.id\.(\w+)\)', src):
        out[m.group(2)] = qualify(m.group(1), src)
    for m in re.finditer(r'(\w+)\s+\w+\s*=\s*(?:\w+\.)*findViewById\(R\.id\.(\w+)\)', src):
        out.setdefault(m.group(2), qualify(m.group(1), src))
    for m in re.finditer(r'(?:this\.)?(\w+)\s*=\s*(?:\w+\.)*findViewById\(R\.id\.(\w+)\)', src):
        d = re.search(r'(?:public|private|protected)\s+(?:final\s+)?([\w.]+)(?:<[^>]*>)?\s+%s\s*[;=]' % m.group(1), src)
        if d:
            out.setdefault(m.group(2), qualify(d.group(1), src))
    for m in re.finditer(r'\.(setText|setTextColor)\(R\.id\.(\w+)', src):
        out.setdefault(m.group(2), 'TextView')
    for m in re.finditer(r'\.(setImageResource|setImageBitmap|setImageDrawable)\(R\.id\.(\w+)', src):
        out.setdefault(m.group(2), 'ImageView')
    for m in re.finditer(r'R\.id\.(\w+)', src):
        out.setdefault(m.group(1), 'View')
    return out


def main():
    users = {}
    for d in DIRS:
        for p in glob.glob(J + d + '/**/*.java', recursive=True):
            src = open(p, errors='replace').read()
            for l in set(re.findall(r'R\.layout\.(\w+)', src)):
                users.setdefault(l, []).append(src)
    made = []
    for name, srcs in sorted(users.items()):
        path = RES + name + '.xml'
        if os.path.exists(path):
            continue
        ids = {}
        for s in srcs:
            for k, t in ids_of(s).items():
                if ids.get(k, 'View') == 'View':
                    ids[k] = t
        lines = ['<?xml version="1.0" encoding="utf-8"?>',
                 '<LinearLayout %s android:layout_width="match_parent" android:layout_height="wrap_content" '
                 'android:orientation="vertical">' % NS]
        for k in sorted(ids):
            t = ids[k]
            h = 'match_parent' if t.endswith('RecyclerView') or t.endswith('ViewPager') else 'wrap_content'
            w = 'match_parent'
            extra = ' android:text=""' if t in ('TextView', 'EditText', 'Button', 'CheckBox') else ''
            lines.append('    <%s android:id="@+id/%s" android:layout_width="%s" android:layout_height="%s"%s />'
                         % (t, k, w, h, extra))
        lines.append('</LinearLayout>')
        open(path, 'w').write('\n'.join(lines) + '\n')
        made.append(name)
    print('gen_layouts_trans: wrote %d layouts: %s' % (len(made), ' '.join(made)))


main()
