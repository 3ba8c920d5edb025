#!/usr/bin/env python3
"""Helpers for build/aapt-r.sh (resource compile with Debian's aapt v1).

  public  OUT_DIR RFILE...      values/public.xml pinning every id of the hand-kept R files
  libres  OUT_DIR FWATTRS AAR.. copy each AAR's res/ into OUT_DIR/<n>/res, cleaned for aapt v1 + API 29
  libr    STAGE RTXT LIBDIR...  R.java for each library package (its own R.txt names, final ids)
"""
import os, re, sys, zipfile, shutil

def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', '', t, flags=re.S)
    return re.sub(r'//[^\n]*', '', t)

def class_bodies(t):
    for m in re.finditer(r'static\s+final\s+class\s+(\w+)\s*\{', t):
        d, i = 1, m.end()
        while d:
            d += {'{': 1, '}': -1}.get(t[i], 0)
            i += 1
        yield m.group(1), t[m.end():i - 1]

# every type aapt v1 may meet needs a fixed slot, 0x01 stays empty (aapt: "First type is not attr!")
FREE_SLOTS = {'array': 0x03, 'bool': 0x05, 'interpolator': 0x0c, 'raw': 0x12, 'transition': 0x15, 'anim': 0x17,
              'plurals': 0x11, 'fraction': 0x18}

def public(out_dir, rfiles):
    pins, styleables = {}, {}
    for f in rfiles:
        for typ, body in class_bodies(strip_comments(open(f).read())):
            if typ == 'styleable':
                arrays = {m.group(1): [int(x, 0) for x in re.split(r'[\s,]+', m.group(2).strip()) if x]
                          for m in re.finditer(r'int\s*\[\]\s*(\w+)\s*=\s*\{([^}]*)\}', body)}
                for m in re.finditer(r'int\s+(\w+)\s*=\s*(\d+)\s*;', body):
                    s = max((a for a in arrays if m.group(1).startswith(a + '_')), key=len, default=None)
                    attr = m.group(1)[len(s) + 1:] if s else None
                    if attr and not attr.startswith('android_'):
                        pins[('attr', attr)] = arrays[s][int(m.group(2))]
                continue
            for m in re.finditer(r'(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;', body):
                pins[(typ, m.group(1))] = int(m.group(2), 0)
    slots = {t: (v >> 16) & 0xff for (t, n), v in pins.items()}
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- made by build/aapt-r.sh from the hand-kept R files -->', '<resources>']
    for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, n, v))
    os.makedirs(os.path.join(out_dir, 'values'), exist_ok=True)
    return lines, slots

def first_names(res_dirs):
    """one resource name per type found in the res dirs (for the types with no pinned id)"""
    found = {}
    for d in res_dirs:
        for sub in sorted(os.listdir(d)) if os.path.isdir(d) else []:
            typ = sub.split('-')[0]
            p = os.path.join(d, sub)
            if typ == 'values':
                for f in sorted(os.listdir(p)):
                    t = open(os.path.join(p, f), errors='replace').read()
                    for m in re.finditer(r'<(string-array|integer-array|array|bool|plurals|fraction)\s+name="([^"]+)"', t):
                        k = {'string-array': 'array', 'integer-array': 'array'}.get(m.group(1), m.group(1))
                        found.setdefault(k, m.group(2))
                    for m in re.finditer(r'<item\s+[^>]*?type="(\w+)"[^>]*?name="([^"]+)"|<item\s+[^>]*?name="([^"]+)"[^>]*?type="(\w+)"', t):
                        k, n = (m.group(1), m.group(2)) if m.group(1) else (m.group(4), m.group(3))
                        found.setdefault(k, n)
            else:
                for f in sorted(os.listdir(p)):
                    found.setdefault(typ, f.split('.')[0])
    return found

def write_public(out_dir, rfiles, res_dirs):
    lines, slots = public(out_dir, rfiles)
    names = first_names(res_dirs)
    used = set(slots.values())
    for typ, name in sorted(names.items()):
        if typ in slots:
            continue
        slot = FREE_SLOTS.get(typ)
        if slot is None or slot in used:
            slot = max(used | {0x17}) + 1
        used.add(slot)
        lines.append('    <public type="%s" name="%s" id="0x7f%02x0000"/>' % (typ, name, slot))
    lines.append('</resources>')
    open(os.path.join(out_dir, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')

# ---------------------------------------------------------------- library res
def libres(out_dir, fwattrs, aars):
    known = set(open(fwattrs).read().split())
    pkgs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(out_dir, name)
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            members = [m for m in z.namelist() if m.startswith('res/') and not m.endswith('/')]
            if not members:
                continue
            z.extractall(dest, members + [m for m in ('R.txt', 'AndroidManifest.xml') if m in z.namelist()])
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read()).group(1)
        for sub in os.listdir(os.path.join(dest, 'res')):
            # configurations newer than the API 29 framework-res name resources it lacks
            if any(int(q[1:]) > 29 for q in sub.split('-')[1:] if re.fullmatch(r'v\d+', q)):
                shutil.rmtree(os.path.join(dest, 'res', sub))
        clean(os.path.join(dest, 'res'), known)
        pkgs.append(pkg)
    open(os.path.join(out_dir, '.removed-styleable-attrs'), 'w').write('\n'.join(sorted(REMOVED)) + '\n')
    print(':'.join(sorted(set(pkgs))))

REMOVED = set()

def dedupe_styleable(m):
    seen = set()
    def one(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'\s*<attr\s+name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', one, m.group(0), flags=re.S)

def clean(res, known):
    macros = {}
    for root, _, fs in os.walk(res):
        for f in fs:
            if f.endswith('.xml'):
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(os.path.join(root, f)).read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    def unmacro(t):
        for _ in range(10):
            t2 = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if t2 == t:
                break
            t = t2
        return t
    bad = lambda a: a not in known
    for root, _, fs in os.walk(res):
        for f in fs:
            p = os.path.join(root, f)
            if not f.endswith('.xml'):
                continue
            t = open(p, encoding='utf-8').read()
            o = t
            t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
            t = unmacro(t)
            # style items / styleable attrs naming framework attrs newer than API 29
            t = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)', lambda m: '' if bad(m.group(1)) else m.group(0), t, flags=re.S)
            for st in re.finditer(r'<declare-styleable\s+name="([^"]+)"(.*?)</declare-styleable>', t, flags=re.S):
                for a in re.findall(r'<attr\s+name="android:(\w+)"', st.group(2)):
                    if bad(a):
                        REMOVED.add('%s_android_%s' % (st.group(1).replace('.', '_'), a))
            t = re.sub(r'\s*<attr\s+name="android:(\w+)"\s*/>', lambda m: '' if bad(m.group(1)) else m.group(0), t)
            t = re.sub(r'\s*<attr\s+name="android:(\w+)"\s*>.*?</attr>', lambda m: '' if bad(m.group(1)) else m.group(0), t, flags=re.S)
            # XML attributes android:x="..." of newer framework attrs
            t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if bad(m.group(1)) else m.group(0), t)
            # aapt v1 wants <item type="id"> for <id>, and each attr once per styleable
            t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"', r'<attr name="\1"', t)
            t = re.sub(r'<attr\s+name="(android:\w+)"\s+format="[^"]*"', r'<attr name="\1"', t)
            t = re.sub(r'<dimen\s+name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_styleable, t, flags=re.S)
            # aapt v1 knows no <overlayable>/<staging-public-group>
            t = re.sub(r'\s*<overlayable.*?</overlayable>', '', t, flags=re.S)
            t = re.sub(r'\s*<staging-public-group.*?</staging-public-group>', '', t, flags=re.S)
            if not os.path.basename(root).startswith('values'):
                t = t.replace('"@id/', '"@+id/')  # aapt v1 wants an id defined before it is named
            if t != o:
                open(p, 'w', encoding='utf-8').write(t)

# ---------------------------------------------------------------- library R classes
def aliases(final, removed_file):
    out = {}
    if os.path.exists(removed_file):
        for name in open(removed_file).read().split():
            s, a = name.split('_android_', 1)
            if ('styleable', s) in final and ('styleable', name) not in final:
                twin = final.get(('styleable', s + '_' + a))
                out[name] = twin[1] if twin else '0'
    return out

def libr(stage, rtxt, done_pkgs, libdirs, removed_file=None):
    final = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            final[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    styl_idx = {k[1]: v for k, v in final.items() if k[0] == 'styleable'}
    done = set(done_pkgs.split(':'))
    alias = aliases(final, removed_file)
    for pkg in done:  # aapt's javadoc makes each copy 3 MB; the fields alone are enough
        p = os.path.join(stage, pkg.replace('.', '/'), 'R.java')
        if os.path.exists(p):
            text = re.sub(r'/\*.*?\*/\s*', '', open(p).read(), flags=re.S)
            # library code reads S_android_X of attrs API 29 lacks: point it at the library's own X
            text = text.replace('public static final class styleable {', 'public static final class styleable {\n' +
                ''.join('        public static final int %s = %s;\n' % kv for kv in sorted(alias.items())), 1)
            open(p, 'w').write(text)
    by_pkg = {}
    for d in libdirs:
        m = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(m) or not os.path.exists(os.path.join(d, 'R.txt')):
            continue
        pkg = re.search(r'package="([^"]+)"', open(m).read()).group(1)
        if pkg in done:
            continue
        syms = by_pkg.setdefault(pkg, set())
        for line in open(os.path.join(d, 'R.txt')):
            parts = line.split(' ', 3)
            if len(parts) == 4:
                syms.add((parts[1], parts[2]))
    for pkg, syms in by_pkg.items():
        classes = {}
        for (cls, name) in sorted(syms):
            if (cls, name) not in final:
                if name in alias:
                    classes.setdefault(cls, []).append('    public static int %s = %s;' % (name, alias[name]))
                continue
            typ, val = final[(cls, name)]
            classes.setdefault(cls, []).append('    public static %s %s = %s;' % (
                'int[]' if typ == 'int[]' else 'int', name, val))
        if not classes:
            continue
        out = ['/* made by build/aapt-r.sh: the names of this library\'s R.txt with the ids of this build */',
               'package %s;' % pkg, '', 'public final class R {']
        for cls, fields in sorted(classes.items()):
            out.append('  public static final class %s {' % cls)
            out += ['  ' + f for f in fields]
            out.append('  }')
        out.append('}')
        p = os.path.join(stage, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'w').write('\n'.join(out) + '\n')
    print('library R classes:', len(by_pkg))

if __name__ == '__main__':
    cmd = sys.argv[1]
    if cmd == 'public':
        out, rest = sys.argv[2], sys.argv[3:]
        rfiles = [x for x in rest if x.endswith('.java')]
        res_dirs = [x for x in rest if not x.endswith('.java')]
        write_public(out, rfiles, res_dirs)
    elif cmd == 'libres':
        libres(sys.argv[2], sys.argv[3], sys.argv[4:])
    elif cmd == 'libr':
        libr(sys.argv[2], sys.argv[3], sys.argv[4], sys.argv[6:], sys.argv[5])
