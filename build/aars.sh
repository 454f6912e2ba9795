#!/usr/bin/env bash
# Run by Maven at generate-sources: puts each AAR's classes into target/classes (Maven puts no AAR on
# a class path) and makes R and the resource package with Debian's aapt from the app's and the AARs' res.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar"
rm -rf "$T/aar-res" && mkdir -p "$T/aar-res"

res_args=()
packages=(com.cmcm.cmgame com.android.youzhuan.base)
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$T/classes" 2>/dev/null
  for jar in "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$T/classes" 2>/dev/null
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$T/aar-res/$name/res"
    mkdir -p "$out" && cp -r "$dir/res/." "$out/"
    # aapt 1 (API 29) reads older resource XML: rewrite what newer AARs write.
    find "$out" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
      -e '/android:lStar/d'
    res_args+=(-S "$out")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# Every @+id/ of the app's and the AARs' layouts, declared once.
ids="$T/aar-res/ids/res/values"
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$T/aar-res" --include='*.xml' 2>/dev/null \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -S "$T/aar-res/ids/res" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# aapt 1 knows no android:lStar (API 31), so the lines naming it were dropped above. androidx reads
# colour state lists through R.styleable.ColorStateListItem_android_lStar: put the attribute back
# into that styleable of every R, at its sorted place, with the id Android gives it.
python3 - "$T/generated-sources/r" <<'PY'
import os, re, sys
LSTAR = 0x01010647
for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        p = os.path.join(d, f); s = open(p).read()
        m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\};', s)
        if f != 'R.java' or not m or 'ColorStateListItem_android_lStar' in s:
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        new = sorted(old + [LSTAR])
        s = s[:m.start(1)] + ' ' + ', '.join('0x%08x' % v for v in new) + ' ' + s[m.end(1):]
        s = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);', lambda k: k.group(1) + str(new.index(old[int(k.group(2))])) + ';', s)
        s = s.replace('public static final int[] ColorStateListItem = {',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % new.index(LSTAR), 1)
        open(p, 'w').write(s)
PY
