#!/bin/sh
# Stands in for the installed app's waitUntilZalnetiaShutsDown.sh, which the updater runs from the install folder
# after telling the backend to stop: returns once nothing listens on the backend port any more (60 s at most).
# Notes in stub-calls.log whether the backend stopped.
APP=$(cd "$(dirname "$0")" && pwd)
. "$APP/stubs.env"
tries=0
while listening && [ $tries -lt 300 ]; do
  sleep 0.2
  tries=$((tries + 1))
done
if listening; then
  echo "waitUntilZalnetiaShutsDown.sh: still running" >> "$APP/stub-calls.log"
else
  echo "waitUntilZalnetiaShutsDown.sh: stopped" >> "$APP/stub-calls.log"
fi
