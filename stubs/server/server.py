#!/usr/bin/env python3
"""Stand-in for the shop's server that GardSyncAdapter and LoginActivity talk to.

Run: python3 stubs/server/server.py PORT [DATA_FILE]   (DATA_FILE defaults to shop.json beside this file)
Plain HTTP on localhost:PORT, JSON in and out; rows are keyed by the app's table columns.
  POST /login  {"user", "password"}       -> {"ok": true, "user": client's name} or {"ok": false}
  POST /data   {"user", "password"} or {} -> {"updated": ms, "<table>": [rows], ...}; the client's own
                                             tables only when user and password are the client's
  POST /orders {"order", "goods", "contact_info"} -> {"ok": true}; the order is kept in memory
  GET  /orders                            -> every order posted since start
  GET  any other path                     -> the file at that path beside the data file, else 404;
                                             the photos and banners are plain one-colour PNG
                                             placeholders kept under the shop's .jpg names (the
                                             invoice goods' photos are asked for as <code>.jpg)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

data_file = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'shop.json')
shop = json.load(open(data_file, encoding='utf-8'))
orders = []


def is_client(body):
    client = shop['client']
    return body.get('user') == client['user'] and body.get('password') == client['password']


class Handler(BaseHTTPRequestHandler):
    def send(self, data, kind, code=200):
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def reply(self, answer, code=200):
        self.send(json.dumps(answer, ensure_ascii=False).encode('utf-8'), 'application/json; charset=utf-8', code)

    def do_GET(self):
        file = os.path.join(os.path.dirname(os.path.abspath(data_file)), self.path.lstrip('/'))
        if self.path == '/orders':
            self.reply(orders)
        elif os.path.isfile(file):
            data = open(file, 'rb').read()
            self.send(data, 'image/png' if data.startswith(b'\x89PNG') else 'application/octet-stream')
        else:
            self.reply({'error': 'not found'}, 404)

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        if self.path == '/login':
            self.reply({'ok': True, 'user': shop['client']['name']} if is_client(body) else {'ok': False})
        elif self.path == '/data':
            answer = dict(shop['tables'], updated=shop['updated'])
            if is_client(body):
                answer.update(shop['client']['tables'])
            self.reply(answer)
        elif self.path == '/orders':
            orders.append(body)
            self.reply({'ok': True})
        else:
            self.reply({'error': 'not found'}, 404)


if __name__ == '__main__':
    server = HTTPServer(('localhost', int(sys.argv[1])), Handler)
    print('shop server stand-in on port', server.server_port, flush=True)
    server.serve_forever()
