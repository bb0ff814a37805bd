"""Writes public.xml: every id of the hand-written R.java keeps its value when aapt compiles res/.
Also pins one resource of each type that only the libraries have to a free type slot >= 0x02, since aapt v1
wants type slot 0x01 to be attr or empty. Usage: pin-ids.py R.java public.xml AAR_DIR..."""
import os, re, sys
from xml.sax.saxutils import quoteattr

r_java, out, aar_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
src = open(r_java).read()
pins = {}       # (type, name) -> id
arrays = {}     # styleable name -> [ids]
indexes = []    # (styleable_attr, index)
for m in re.finditer(r'static final class (\w+)\s*\{(.*?)\n\s*\}', src, re.S):
    t, body = m.group(1), m.group(2)
    if t == 'styleable':
        for a in re.finditer(r'int\[\]\s*(\w+)\s*=\s*\{([^}]*)\}', body):
            arrays[a.group(1)] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', a.group(2))]
        for a in re.finditer(r'int\s+(\w+)\s*=\s*(\d+)\s*;', body):
            indexes.append(a.groups())
        continue
    body = re.sub(r'private \w+\(\)\s*\{\s*\}', '', body)
    for a in re.finditer(r'(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', body):
        pins[(t, a.group(1))] = int(a.group(2), 0)
# attrs named only by styleable arrays: Styleable_attr = index
for key, idx in indexes:
    best = max((n for n in arrays if key.startswith(n + '_')), key=len, default=None)
    if best is None:
        continue
    attr, ids = key[len(best) + 1:], arrays[best]
    if int(idx) < len(ids) and ids[int(idx)] >> 24 == 0x7f:
        old = pins.get(('attr', attr))
        if old is not None and old != ids[int(idx)]:
            print('pin-ids: R.attr.%s=%#x but styleable %s says %#x' % (attr, old, best, ids[int(idx)]), file=sys.stderr)
        else:
            pins[('attr', attr)] = ids[int(idx)]

used = {v >> 16 & 0xff for v in pins.values()}
have = {t for t, _ in pins}
lib_types = {}
for d in aar_dirs:
    # a name the AAR's own res defines (its R.txt also lists its dependencies' names)
    res = os.path.join(d, 'res')
    values = ''.join(open(os.path.join(dp, f), errors='replace').read()
                     for dp, _, fs in os.walk(res) if os.path.basename(dp).startswith('values') for f in fs)
    files = {(os.path.basename(dp).split('-')[0], f.split('.')[0])
             for dp, _, fs in os.walk(res) for f in fs}
    p = os.path.join(d, 'R.txt')
    if os.path.exists(p):
        for line in open(p):
            f = line.split()
            if len(f) < 3 or f[0] != 'int' or f[1] == 'styleable' or f[1] in have or f[1] in lib_types:
                continue
            if (f[1], f[2]) in files or re.search(r'<(%s|item type="%s")[^>]*name="%s"' % (f[1], f[1], f[2]), values):
                lib_types[f[1]] = f[2]
slot = 2
for t in sorted(lib_types):
    while slot in used:
        slot += 1
    pins[(t, lib_types[t])] = 0x7f000000 | slot << 16
    used.add(slot)

with open(out, 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (t, n) in sorted(pins):
        if t == 'id':
            f.write('  <item type="id" name=%s/>\n' % quoteattr(n))
    for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
        f.write('  <public type="%s" name=%s id="0x%08x"/>\n' % (t, quoteattr(n), v))
    f.write('</resources>\n')
print('pin-ids: %d pinned' % len(pins))
