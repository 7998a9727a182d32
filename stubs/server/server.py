#!/usr/bin/env python3
"""Stand-in for the shop's server that GardSyncAdapter and LoginActivity talk to.

Run: python3 stubs/server/server.py PORT [DATA_FILE]   (DATA_FILE defaults to shop.json beside this file)
Plain HTTP on localhost:PORT, JSON in and out; rows are keyed by the app's table columns.
  POST /login  {"user", "password"}       -> {"ok": true, "user": client's name} or {"ok": false}
  POST /data   {"user", "password"} or {} -> {"updated": ms, "<table>": [rows], ...}; the client's own
                                             tables only when user and password are the client's
  POST /orders {"order", "goods", "contact_info"} -> {"ok": true}; the order is kept in memory
  GET  /orders                            -> every order posted since start
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

shop = json.load(open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'shop.json'), encoding='utf-8'))
orders = []


def is_client(body):
    client = shop['client']
    return body.get('user') == client['user'] and body.get('password') == client['password']


class Handler(BaseHTTPRequestHandler):
    def reply(self, answer, code=200):
        data = json.dumps(answer, ensure_ascii=False).encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path == '/orders':
            self.reply(orders)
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
