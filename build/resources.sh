#!/usr/bin/env bash
# Unpacks the AARs onto the class path and links the resources with Debian's aapt:
# R (and ButterKnife's R2) for the app and each former library module, plus target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=(); pkgs=(com.selvenex.basecommon com.selvenex.login com.selvenex.plan com.selvenex.wish)
for a in $T/aar/*.aar $T/aar-test/*.aar; do [ -f "$a" ] && rm -rf "${a%.aar}" && unzip -qo "$a" -d "${a%.aar}"; done
for d in $T/aar/*/; do
  case "$d" in */support-compat-*) ;; *)
  if [ -d "$d/res" ]; then
    # aapt 1 knows <item type="id"/>, not the <id/> shorthand of newer AARs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)") ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
done
for d in $T/aar-test/*/; do [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $FW \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
for p in com/selvenex/basecommon com/selvenex/login com/selvenex/plan com/selvenex/wish; do
  sed 's/\bclass R\b/class R2/' $T/generated-sources/r/$p/R.java > $T/generated-sources/r/$p/R2.java
done
