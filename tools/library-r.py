"""R classes: the app's R from aapt, and each library's R with its own symbols and aapt's final values.
Usage: library-r.py GENERATED_RES_DIR OUT_SRC_DIR AAR_DIR..."""
import os, re, shutil, sys

gen, out, aar_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
final = {}
for line in open(os.path.join(gen, 'R.txt')):
    f = line.split(None, 3)
    if len(f) == 4:
        final[(f[1], f[2])] = (f[0], f[3].strip())
app = [os.path.join(dp, f) for dp, _, fs in os.walk(os.path.join(gen, 'java')) for f in fs if f == 'R.java'][0]
os.makedirs(os.path.join(out, 'com', 'calletor', 'solaiot'), exist_ok=True)
shutil.copy(app, os.path.join(out, 'com', 'calletor', 'solaiot', 'R.java'))
n = 0
for d in aar_dirs:
    rtxt = os.path.join(d, 'R.txt')
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
    types = {}
    for line in open(rtxt):
        f = line.split(None, 3)
        if len(f) == 4 and (f[1], f[2]) in final:
            types.setdefault(f[1], []).append((f[2],) + final[(f[1], f[2])])
    path = os.path.join(out, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as w:
        w.write('package %s;\n\npublic final class R {\n' % pkg)
        for t, syms in sorted(types.items()):
            w.write('  public static final class %s {\n' % t)
            for name, kind, value in syms:
                if kind == 'int[]':
                    w.write('    public static final int[] %s = %s;\n' % (name, value))
                else:
                    w.write('    public static final int %s = %s;\n' % (name, value))
            w.write('  }\n')
        w.write('}\n')
    n += 1
print('library-r: %d library R classes' % n)
