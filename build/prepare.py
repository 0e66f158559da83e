#!/usr/bin/env python3
"""Android steps that Maven has no plugin for here (run by exec-maven-plugin in generate-sources).

1. Unzips each AAR's classes.jar (and libs/*.jar) into target/aar-classes and copies them into target/classes,
   so kotlinc, javac and surefire see them.
2. Copies each AAR's res/ with the rewrites Debian's aapt (API 29) needs, then compiles src/main/res, stubs/res and
   the libraries' res into R (target/generated-sources/r) and target/resources.ap_, which Robolectric reads.
3. Copies src/main/java into target/src-main, leaving out the paths given as arguments (pom.xml's build.excludes).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

T = 'target'
AARS, CLASSES, LIBRES = f'{T}/aars', f'{T}/aar-classes', f'{T}/aar-res'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_aars():
    stamp = f'{CLASSES}/.done'
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(f'{AARS}/*.aar')):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            pkg = re.search(r'package="([^"]+)"', manifest)
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if pkg and res:
                packages.append(pkg.group(1))
                res_dirs.append(f'{LIBRES}/{name}/res')
            if os.path.exists(stamp):
                continue
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with zipfile.ZipFile(z.open(n)) as jar:
                        for m in jar.namelist():
                            if not m.endswith('/') and not m.startswith('META-INF/versions/'):
                                jar.extract(m, CLASSES)
            macros = {}
            for n in res:
                if '/values' in n and n.endswith('.xml'):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
            for n in res:
                if re.match(r'res/[^/]*-v(3\d|[4-9]\d)\b', n):
                    continue
                data = z.read(n)
                if n.endswith('.xml'):
                    data = rewrite(data.decode('utf-8'), macros).encode('utf-8')
                out = f'{LIBRES}/{name}/{n}'
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(data)
    open(stamp, 'w').close()
    shutil.copytree(CLASSES, f'{T}/classes', dirs_exist_ok=True)
    return packages, res_dirs


def rewrite(text, macros):
    for k, v in macros.items():
        text = text.replace(f'@macro/{k}', v)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = text.replace('"@id/', '"@+id/')
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def aapt(packages, res_dirs):
    os.makedirs(f'{T}/generated-sources/r', exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
           '-I', FRAMEWORK, '-J', f'{T}/generated-sources/r', '-F', f'{T}/resources.ap_']
    for d in ['src/main/res', 'stubs/res'] + res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    extra = sorted(set(packages) | {'com.proxglobal.proxads'})
    cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)


def copy_sources(excludes):
    src, out = 'src/main/java', f'{T}/src-main'
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in excludes):
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(out, rel))


if __name__ == '__main__':
    excludes = [e for a in sys.argv[1:] for e in a.split()]
    aapt(*unpack_aars())
    copy_sources(excludes)
