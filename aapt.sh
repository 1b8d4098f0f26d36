#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (its classes into the compile output) and runs aapt once
# for R, each library's R and the resource package that Robolectric loads.
# Usage: bash aapt.sh <aapt output folder> <classes folder>
set -e
out=$1 classes=$2 res= pkgs=
mkdir -p "$out/gen" "$classes"
for a in "$out"/aars/*.aar; do
  d=$out/unpacked/$(basename "$a" .aar)
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$classes"; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res $res -J "$out/gen" -F "$out/resources.ap_" \
  --extra-packages "${pkgs#:}"
