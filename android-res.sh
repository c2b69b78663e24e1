#!/usr/bin/env bash
# Part of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path (test-only AARs on the test class path) and lets Debian's
# aapt make com.melsalix.qudaoge.R and each library's R from src/main/res and the AARs' res/.
# Arguments: the AAR folder, the build directory, Debian's framework-res.apk.
set -euo pipefail
aars=$1; target=$2; framework=$3
base=$(cd "$(dirname "$0")" && pwd)
classes=$target/classes; testclasses=$target/test-classes
mkdir -p "$aars/x" "$classes" "$testclasses" "$target/generated-sources/r"
res=(-S "$base/src/main/res"); packages=()
for f in "$aars"/files/*.aar; do
    n=$(basename "$f" .aar); d=$aars/x/$n
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    case "$n" in androidx.test.*) out=$testclasses ;; *) out=$classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && packages+=("$p")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
